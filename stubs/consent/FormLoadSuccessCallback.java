// Stand-in for the consent SDK's OnConsentFormLoadSuccessListener.
package consent;

import ump.ConsentFormImpl;

public interface FormLoadSuccessCallback {
   void onConsentFormLoadSuccess(ConsentFormImpl form);
}
