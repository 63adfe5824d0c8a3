// Stand-in for the consent SDK's web client: tells the form view that its page is ready.
package ump;

public final class ConsentWebClient {
   final ConsentWebView view;

   ConsentWebClient(ConsentWebView view) {
      this.view = view;
   }

   void pageReady() {
      view.consentButton.setEnabled(true);
   }
}
