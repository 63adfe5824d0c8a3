package app.ui;

import android.app.Activity;

import com.belveren.kidsgkquiz2019.SplashActivity;

import result.ActivityResultData;
import result.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import support.FailureListener;

public final class SplashResultListener implements ResultCallback, FailureListener {
   public final SplashActivity owner;

   public SplashResultListener(SplashActivity owner) {
      this.owner = owner;
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityResultData data = (ActivityResultData) result;
      int flag = SplashActivity.companionFlag;
      Activity activity = this.owner;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(data, "result");
      // -1 is Activity.RESULT_OK; any other result, cancel included, closes the splash screen.
      if (data.resultCode != -1) {
         activity.finish();
      }
   }

   @Override
   public void onFailure(Exception e) {
      int flag = SplashActivity.companionFlag;
      SplashActivity activity = this.owner;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      new SplashTimer(activity).start();
   }
}
