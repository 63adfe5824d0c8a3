/*
 * Receives consent-form load results for a consent manager and, when consent is required, shows
 * the loaded form in a full-screen dialog. Failures are only logged, and only when the manager's
 * debug flag is set. On success it checks the stored consent status, enforces the main thread and
 * the show-once rule, wires lifecycle callbacks and the dismiss listener, then shows the dialog.
 * If the form cannot be shown the manager's flow continues at once; once the dialog shows, the
 * flow continues later through the dismiss listener.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

import compat.DecorFitsHelper;
import consent.FormLoadFailureCallback;
import consent.FormLoadSuccessCallback;
import formerrors.ConsentError;
import kotlin.jvm.internal.Intrinsics;
import support.ConsentManager;
import ump.ClientTask;
import ump.ConsentFormImpl;
import ump.ConsentInfo;
import ump.ConsentIssue;
import ump.ConsentWebClient;
import ump.ConsentWebView;
import ump.FormLifecycleCallbacks;
import ump.MainThread;

public final class ConsentListener implements FormLoadFailureCallback, FormLoadSuccessCallback {
   public final ConsentManager owner;

   public ConsentListener(ConsentManager owner) {
      this.owner = owner;
   }

   /**
    * Not part of the listener interfaces here; it logs the error message only in debug mode.
    */
   public void onConsentInfoUpdateFailure(ConsentError error) {
      ConsentManager manager = this.owner;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      if (manager.debug) {
         Log.e("GDPR Failed", "OnConsentInfoUpdateFailureListener" + error.message);
      }
   }

   @Override
   public void onConsentFormLoadFailure(ConsentError error) {
      ConsentManager manager = this.owner;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      if (manager.debug) {
         Log.e("GDPR Failed", "OnConsentFormLoadFailureListener");
      }
   }

   @Override
   public void onConsentFormLoadSuccess(ConsentFormImpl form) {
      ConsentManager manager = this.owner;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      if (manager.debug) {
         Log.e("GDPR Success", "OnConsentFormLoadSuccessListener");
      }
      // consentInformation must already be set; otherwise an UninitializedPropertyAccessException
      // is thrown.
      ConsentInfo info = (ConsentInfo) manager.consentInformation;
      if (info == null) {
         Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
         throw null;
      }
      boolean updated;
      // infoUpdated is read under the info's own lock; before an update the status counts as 0, so
      // the form is not shown.
      synchronized (info.lock) {
         updated = info.infoUpdated;
      }
      // Status 2 means consent is required, so the form is shown.
      if ((!updated ? 0 : info.store.preferences.getInt("consent_status", 0)) == 2) {
         Activity activity = (Activity) manager.activity;
         ConsentFormHolder holder = new ConsentFormHolder(manager);
         Handler handler = MainThread.HANDLER;
         // Checked before the show-once flag, so an off-thread call does not use up the single
         // show.
         if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
         }
         // compareAndSet lets only the first caller through; a repeat reports an error and
         // continues the flow instead of showing again.
         if (!form.showCalled.compareAndSet(false, true)) {
            String message;
            if (form.privacyOptions) {
               message = "Privacy options form is being loading. Please try again later.";
            } else {
               message = "ConsentForm#show can only be invoked once.";
            }
            (new ConsentIssue(message, 3)).toError();
         } else {
            ConsentWebView formView = form.formView;
            ConsentWebClient webClient = formView.webClient;
            Objects.requireNonNull(webClient);
            ClientTask task = new ClientTask(webClient, 0);
            formView.handler.post(task);
            FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, activity);
            form.application.registerActivityLifecycleCallbacks(callbacks);
            form.lifecycleCallbacks.set(callbacks);
            form.presenter.activity = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.formView);
            // Not cancelable, so the back key does not dismiss the form.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
               // The window fills the screen in both directions.
               window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
               if (Build.VERSION.SDK_INT >= 30) {
                  DecorFitsHelper.setDecorFitsSystemWindows(window, false);
               } else {
                  View decorView = window.getDecorView();
                  // The bits are ORed into the current visibility, keeping flags already set.
                  decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
               }
               // The dismiss listener is set before show, so a dismissal reaches ConsentFormHolder
               // and continues the flow.
               form.dismissListener.set(holder);
               dialog.show();
               form.dialog = dialog;
               form.formView.dispatchEvent("UMP_messagePresented", "");
               // Returning here skips continueFlow; the dialog's dismissal continues it instead.
               return;
            }
            (new ConsentIssue("Activity with null windows is passed in.", 3)).toError();
         }
         // Reached after a repeat show or a null window; when the status is not 2 the method ends
         // without continuing the flow.
         manager.continueFlow();
      }
   }
}
