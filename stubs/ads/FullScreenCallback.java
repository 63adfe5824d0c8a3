// Stand-in for the ads SDK's FullScreenContentCallback.
package ads;

import com.google.android.gms.internal.ads.sc;

public abstract class FullScreenCallback {
   public void onAdDismissed() {
   }

   public void onAdFailedToShow(sc error) {
   }

   public void onAdShown() {
   }
}
