// Stand-in for the ads SDK's BaseAdView: loads a plain placeholder without network.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class BaseBannerView extends H0.f_2 {
   private String adUnitId = "";
   private AdListener listener;
   private BannerSize size;

   public BaseBannerView(Context context) {
      super(context);
   }

   public void setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void setAdListener(AdListener listener) {
      this.listener = listener;
   }

   public void setAdSize(BannerSize size) {
      this.size = size;
   }

   /**
    * Posts a gray Ad label, sized in dp, to the main looper without any request, whereas the ads
    * SDK's AdView fetches an ad.
    */
   public void loadAd(AdRequestData request) {
      new Handler(Looper.getMainLooper()).post(() -> {
         if (destroyed) {
            return;
         }
         if (size == null || adUnitId.isEmpty()) {
            if (listener != null) {
               listener.onAdFailedToLoad(new AdLoadError(1, "Ad size and ad unit ID must be set"));
            }
            return;
         }
         float density = getResources().getDisplayMetrics().density;
         TextView placeholder = new TextView(getContext());
         placeholder.setText("Ad");
         placeholder.setGravity(Gravity.CENTER);
         placeholder.setTextColor(Color.BLACK);
         placeholder.setBackgroundColor(Color.LTGRAY);
         removeAllViews();
         addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
         if (listener != null) {
            listener.onAdLoaded();
         }
      });
   }
}
