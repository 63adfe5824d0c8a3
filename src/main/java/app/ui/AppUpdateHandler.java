package app.ui;

import com.belveren.kidsgkquiz2019.SplashActivity;

import appupdate.UpdateFlow;
import appupdate.UpdateInfo;
import appupdate.UpdateOptions;
import functions.ResultFunction;
import lang.UnitValue;
import result.ResultLauncher;
import runtime.NullChecks;

/**
 * Mode 0 only resumes an update already in progress; any other mode starts an available update or
 * otherwise falls back to the splash timer.
 */
public final class AppUpdateHandler implements ResultFunction {
   public final int mode;
   public final SplashActivity owner;

   public AppUpdateHandler(SplashActivity owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object handleUpdateResult(Object result) {
      SplashActivity activity = this.owner;
      int mode = this.mode;
      UpdateInfo info = (UpdateInfo) result;
      switch (mode) {
         case 0: {
            int flag = SplashActivity.companionFlag;
            NullChecks.checkParameter("this$0", activity);
            // Resume an update that is already in progress.
            if (info.availability == 3) {
               // Throws when the update manager was never assigned, even though only the launcher
               // is used below.
               if (activity.appUpdateManager == null) {
                  NullChecks.throwUninitialized("appUpdateManager");
                  throw null;
               }
               ResultLauncher launcher = activity.activityResultLauncher;
               if (launcher == null) {
                  NullChecks.throwUninitialized("activityResultLauncher");
                  throw null;
               }
               UpdateFlow.startUpdate(info, launcher, UpdateOptions.builder().build());
            }
            return UnitValue.INSTANCE;
         }
         default: {
            int flag = SplashActivity.companionFlag;
            NullChecks.checkParameter("this$0", activity);
            // Needs both availability 2 and a pending intent for the default options; otherwise
            // the splash timer starts so startup continues.
            if (info.availability == 2 && info.pendingIntentFor(UpdateOptions.builder().build()) != null) {
               if (activity.appUpdateManager == null) {
                  NullChecks.throwUninitialized("appUpdateManager");
                  throw null;
               }
               ResultLauncher launcher = activity.activityResultLauncher;
               if (launcher == null) {
                  NullChecks.throwUninitialized("activityResultLauncher");
                  throw null;
               }
               UpdateFlow.startUpdate(info, launcher, UpdateOptions.builder().build());
            } else {
               new SplashTimer(activity).start();
            }
            return UnitValue.INSTANCE;
         }
      }
   }
}
