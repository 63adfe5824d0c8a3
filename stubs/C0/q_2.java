// Stand-in for the ads SDK's background interstitial load task.
package C0;

import android.content.Context;

import com.google.android.gms.internal.ads.C6;

import adload.LoadCallback;

public final class q_2 implements Runnable {
   private final Context context;
   private final String adUnitId;
   private final H0.d_2 request;
   private final LoadCallback callback;

   public q_2(Context context, String adUnitId, H0.d_2 request, LoadCallback callback, int mode, boolean flag) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public void run() {
      new C6(context, adUnitId, request.a, 3, callback).c();
   }
}
