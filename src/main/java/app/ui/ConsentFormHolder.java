package app.ui;

import support.ConsentManager;

/**
 * Set as the form's dismiss listener, carrying the manager so the consent flow can continue.
 */
public final class ConsentFormHolder {
   public final ConsentManager consentForm;

   public ConsentFormHolder(ConsentManager consentForm) {
      this.consentForm = consentForm;
   }
}
