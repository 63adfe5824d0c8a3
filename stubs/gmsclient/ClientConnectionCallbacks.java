// Stand-in for Play services' ConnectionCallbacks.
package gmsclient;

public interface ClientConnectionCallbacks {
   void onConnected();

   void onConnectionSuspended(int cause);
}
