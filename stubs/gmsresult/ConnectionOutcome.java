// Stand-in for Play services' ConnectionResult.
package gmsresult;

public final class ConnectionOutcome {
   public final int code;

   public ConnectionOutcome(int code) {
      this.code = code;
   }
}
