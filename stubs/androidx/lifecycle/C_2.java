// Stand-in for AndroidX's ProcessLifecycleOwner: tells observers when the app comes to the front.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class C_2 implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
   public static final C_2 m = new C_2();
   public final Registry j = new Registry();
   private final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
   private int started;
   private Application application;

   @Override
   public Lifecycle getLifecycle() {
      return j;
   }

   public final class Registry extends Lifecycle {
      /** Observers follow the running application's activities; a new application starts afresh. */
      @Override
      public void addObserver(LifecycleObserver observer) {
         try {
            Application current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != application) {
               application = current;
               observers.clear();
               started = 0;
               current.registerActivityLifecycleCallbacks(C_2.this);
            }
         } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
         }
         // A new observer gets no catch-up calls in this stub, unlike LifecycleRegistry, which
         // replays onCreate and onStart at once when already started.
         observers.add((DefaultLifecycleObserver) observer);
      }

      @Override
      public void removeObserver(LifecycleObserver observer) {
         observers.remove(observer);
      }

      @Override
      public State getCurrentState() {
         return started > 0 ? State.STARTED : State.CREATED;
      }
   }

   @Override
   public void onActivityStarted(Activity activity) {
      if (started++ == 0) {
         for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) {
            observer.onStart(this);
         }
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
      // Only the count drops in this stub, so observers never get onStop, unlike
      // ProcessLifecycleOwner, which reports ON_STOP shortly after the last activity stops.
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
