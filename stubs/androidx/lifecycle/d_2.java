// Stand-in for AndroidX's DefaultLifecycleObserver; g is the start event.
package androidx.lifecycle;

public interface d_2 {
   void a(r_2 owner);

   void b(r_2 owner);

   void c(r_2 owner);

   void e(r_2 owner);

   void f(r_2 owner);

   void g(r_2 owner);
}
