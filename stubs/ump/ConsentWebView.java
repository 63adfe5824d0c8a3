// Stand-in for the consent SDK's form web view: a message and a consent button, enabled once the page is ready.
package ump;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain LinearLayout holding a native message and button, whereas the SDK shows its consent form
 * as a web page.
 */
public final class ConsentWebView extends LinearLayout {
   public final ConsentWebClient webClient;
   public final Handler handler = new Handler(Looper.getMainLooper());
   final Button consentButton;

   ConsentWebView(Context context, ConsentFormImpl form) {
      super(context);
      setOrientation(VERTICAL);
      setBackgroundColor(Color.WHITE);
      TextView message = new TextView(context);
      message.setTextColor(Color.BLACK);
      message.setText("This app shows ads. Do you consent to personalised ads?");
      addView(message);
      consentButton = new Button(context);
      consentButton.setText("Consent");
      consentButton.setEnabled(false);
      consentButton.setOnClickListener(v -> form.close(true));
      addView(consentButton);
      webClient = new ConsentWebClient(this);
   }

   public void dispatchEvent(String name, String args) {
      Log.d("ConsentForm", name + "(" + args + ")");
   }
}
