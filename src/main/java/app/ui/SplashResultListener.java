/*
 * Handles two outcomes for the splash activity: a non-OK activity result closes it, and a reported
 * failure starts the splash countdown so the app still moves on.
 */
package app.ui;

import android.app.Activity;

import com.belveren.kidsgkquiz2019.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import result.ActivityResultData;
import result.ResultCallback;
import support.FailureListener;

public final class SplashResultListener implements ResultCallback, FailureListener {
   public final SplashActivity owner;

   public SplashResultListener(SplashActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityResultData data = (ActivityResultData) result;
      Activity activity = this.owner;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(data, "result");
      // Any result other than RESULT_OK, cancel included, closes the splash screen.
      if (data.resultCode != Activity.RESULT_OK) {
         activity.finish();
      }
   }

   @Override
   public void onFailure(Exception e) {
      SplashActivity activity = this.owner;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // A fresh timer is created for each failure; after five seconds it opens the menu or an ad.
      new SplashTimer(activity).start();
   }
}
