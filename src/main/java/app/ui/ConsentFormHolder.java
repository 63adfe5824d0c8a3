/*
 * When the consent form is dismissed, resumes the consent manager's flow whatever error is passed
 * in, null included.
 */
package app.ui;

import consent.FormDismissListener;
import formerrors.ConsentError;
import support.ConsentManager;

public final class ConsentFormHolder implements FormDismissListener {
   public final ConsentManager consentForm;

   public ConsentFormHolder(ConsentManager consentForm) {
      this.consentForm = consentForm;
   }

   @Override
   public void onConsentFormDismissed(ConsentError error) {
      consentForm.continueFlow();
   }
}
