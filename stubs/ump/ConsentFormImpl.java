// Stand-in for the consent SDK's ConsentForm: a plain form whose button records consent and closes it.
package ump;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import consent.FormDismissListener;
import consent.FormLoadFailureCallback;
import consent.FormLoadSuccessCallback;
import formerrors.ConsentError;

public final class ConsentFormImpl {
   public final AtomicBoolean showCalled = new AtomicBoolean();
   public final boolean privacyOptions = false;
   public final ConsentWebView formView;
   public final Application application;
   public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
   public final Presenter presenter = new Presenter();
   public final AtomicReference<FormDismissListener> dismissListener = new AtomicReference<>();
   public Dialog dialog;
   private final ConsentInfo.Store store;

   ConsentFormImpl(Activity activity) {
      application = activity.getApplication();
      store = new ConsentInfo.Store(activity);
      formView = new ConsentWebView(activity, this);
   }

   /**
    * Builds the form at once and fetches no page, so it fails only for a finishing activity, while
    * the SDK loads its form over the network and can fail for other reasons.
    */
   public static void load(Activity activity, FormLoadSuccessCallback success, FormLoadFailureCallback failure) {
      MainThread.HANDLER.post(() -> {
         if (activity.isFinishing()) {
            failure.onConsentFormLoadFailure(new ConsentError(1, "The activity is finishing."));
         } else {
            success.onConsentFormLoadSuccess(new ConsentFormImpl(activity));
         }
      });
   }

   /** Closes the form; with consent given, the status becomes obtained (3). */
   void close(boolean consented) {
      if (consented) {
         store.preferences.edit().putInt("consent_status", 3).apply();
      }
      if (dialog != null) {
         dialog.dismiss();
         dialog = null;
      }
      FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
      if (callbacks != null) {
         application.unregisterActivityLifecycleCallbacks(callbacks);
      }
      FormDismissListener listener = dismissListener.getAndSet(null);
      if (listener != null) {
         listener.onConsentFormDismissed(consented ? null : new ConsentError(4, "The activity was destroyed."));
      }
   }

   public static final class Presenter {
      public Activity activity;
   }
}
