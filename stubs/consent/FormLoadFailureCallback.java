// Stand-in for the consent SDK's OnConsentFormLoadFailureListener.
package consent;

import formerrors.ConsentError;

public interface FormLoadFailureCallback {
   void onConsentFormLoadFailure(ConsentError error);
}
