// Stand-in for the ads SDK's interstitial ad: shows a plain placeholder and reports its closing.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import ads.FullScreenCallback;

public final class t6 {
   public final Callbacks b = new Callbacks();

   public void b(Activity activity) {
      Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
      Button close = new Button(activity);
      close.setText("Ad - tap to close");
      close.setOnClickListener(v -> dialog.dismiss());
      dialog.setContentView(close);
      dialog.setCancelable(false);
      dialog.setOnDismissListener(d -> {
         if (b.e != null) {
            b.e.onAdDismissed();
         }
      });
      dialog.show();
      if (b.e != null) {
         b.e.onAdShown();
      }
   }

   public void show(Activity activity) {
      b(activity);
   }

   public static final class Callbacks {
      public FullScreenCallback e;
   }
}
