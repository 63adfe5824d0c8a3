// Stand-in for AndroidX's back-press callback; field a says whether it is enabled.
package b;

public abstract class j_2 {
   public boolean a;

   public j_2(boolean enabled) {
      a = enabled;
   }

   public abstract void a();
}
