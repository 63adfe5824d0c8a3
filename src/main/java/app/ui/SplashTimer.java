/*
 * Waits five seconds on the splash screen and then moves on: without the app's own Application
 * class it opens the menu and closes the splash activity; otherwise it asks the app-open ad
 * manager to show an ad for the activity.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;

import com.belveren.kidsgkquiz2019.ActivityMenu;
import com.belveren.kidsgkquiz2019.MainTTSApplication;
import com.belveren.kidsgkquiz2019.SplashActivity;

import compat.CompositeBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SplashTimer extends CountDownTimer {
   public final SplashActivity owner;

   public SplashTimer(SplashActivity owner) {
      // Counts down 5 seconds with one-second ticks; onTick does nothing.
      super(5000L, 1000L);
      this.owner = owner;
   }

   @Override
   public final void onFinish() {
      SplashActivity activity = this.owner;
      Application application = activity.getApplication();
      MainTTSApplication app;
      if (application instanceof MainTTSApplication) {
         app = (MainTTSApplication) application;
      } else {
         app = null;
      }

      // Fallback when the application is not a MainTTSApplication, so no ad manager can be
      // reached.
      if (app == null) {
         activity.startActivity(new Intent(activity, ActivityMenu.class));
         activity.finish();
         return;
      }
      CompositeBuilder builder = new CompositeBuilder((Object) activity, 2);
      InterstitialAdManager manager = app.appOpenAdManager;
      if (manager == null) {
         // appOpenAdManager must be set by now, or this throws.
         Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
         throw null;
      }
      manager.showAd(activity, builder);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
