// Stand-in for the consent SDK's ConsentInformation: consent is required (2) until the form is closed (3).
package ump;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInfo {
   public final Object lock = new Object();
   public boolean infoUpdated;
   public final Store store;

   public ConsentInfo(Context context) {
      store = new Store(context);
   }

   /** A first update finds no answer yet, so consent becomes required; onUpdated runs on the main thread. */
   public void requestUpdate(Runnable onUpdated) {
      synchronized (lock) {
         if (store.preferences.getInt("consent_status", 0) == 0) {
            store.preferences.edit().putInt("consent_status", 2).apply();
         }
         infoUpdated = true;
      }
      MainThread.HANDLER.post(onUpdated);
   }

   public int getConsentStatus() {
      synchronized (lock) {
         return infoUpdated ? store.preferences.getInt("consent_status", 0) : 0;
      }
   }

   public static final class Store {
      public final SharedPreferences preferences;

      public Store(Context context) {
         preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
      }
   }
}
