/*
 * Handles an app-update availability result for the splash screen in one of two modes. Mode 0 only
 * resumes an update already underway; any other mode starts an update when one is available and
 * has a pending intent, and otherwise starts the splash countdown so the app carries on. Both
 * launch paths need the activity's appUpdateManager and activityResultLauncher set first; either
 * one missing throws an UninitializedPropertyAccessException.
 */
package app.ui;

import com.belveren.kidsgkquiz2019.SplashActivity;

import appupdate.UpdateFlow;
import appupdate.UpdateInfo;
import appupdate.UpdateOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import result.ResultLauncher;

public final class AppUpdateHandler implements Function1 {
   public final int mode;
   public final SplashActivity owner;

   public AppUpdateHandler(SplashActivity owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object result) {
      SplashActivity activity = this.owner;
      int mode = this.mode;
      UpdateInfo info = (UpdateInfo) result;
      // Any mode other than 0 takes the default branch.
      switch (mode) {
         case 0: {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Resume an update that is already in progress.
            if (info.availability == 3) {
               if (activity.appUpdateManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                  // Never reached, since the call above always throws.
                  throw null;
               }
               ResultLauncher launcher = activity.activityResultLauncher;
               if (launcher == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                  throw null;
               }
               // Default update options are used, and the launcher receives the result of the
               // update flow.
               UpdateFlow.startUpdate(info, launcher, UpdateOptions.builder().build());
            }
            // In mode 0 any other availability value does nothing and returns here.
            return Unit.INSTANCE;
         }
         default: {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Example: availability 2 with a non-null pending intent starts the update;
            // availability 2 without one, or any other value, falls to the countdown.
            if (info.availability == 2 && info.pendingIntentFor(UpdateOptions.builder().build()) != null) {
               if (activity.appUpdateManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                  throw null;
               }
               ResultLauncher launcher = activity.activityResultLauncher;
               if (launcher == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                  throw null;
               }
               UpdateFlow.startUpdate(info, launcher, UpdateOptions.builder().build());
            } else {
               new SplashTimer(activity).start();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
