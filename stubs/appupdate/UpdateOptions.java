// Stand-in for Play's AppUpdateOptions.
package appupdate;

public final class UpdateOptions {
   public static UpdateOptions builder() {
      return new UpdateOptions();
   }

   public UpdateOptions build() {
      return this;
   }
}
