// Stand-in for the consent SDK's OnConsentFormDismissedListener.
package consent;

import formerrors.ConsentError;

public interface FormDismissListener {
   void onConsentFormDismissed(ConsentError error);
}
