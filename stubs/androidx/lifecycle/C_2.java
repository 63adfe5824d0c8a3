// Stand-in for AndroidX's ProcessLifecycleOwner: tells observers when the app comes to the front.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class C_2 implements r_2, Application.ActivityLifecycleCallbacks {
   public static final C_2 m = new C_2();
   public final Registry j = new Registry();
   private final ArrayList<d_2> observers = new ArrayList<>();
   private int started;
   private boolean attached;

   public final class Registry {
      /** The first observer attaches to the running application's activity callbacks. */
      public void a(d_2 observer) {
         if (!attached) {
            try {
               Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
               ((Application) app).registerActivityLifecycleCallbacks(C_2.this);
               attached = true;
            } catch (ReflectiveOperationException e) {
               throw new IllegalStateException(e);
            }
         }
         observers.add(observer);
      }
   }

   @Override
   public void onActivityStarted(Activity activity) {
      if (started++ == 0) {
         for (d_2 observer : new ArrayList<>(observers)) {
            observer.g(this);
         }
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
      started--;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle state) {
   }

   @Override
   public void onActivityResumed(Activity activity) {
   }

   @Override
   public void onActivityPaused(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle state) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }
}
