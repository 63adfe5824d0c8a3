// Stand-in for kotlinx-coroutines' Incomplete job state; f is its node list, if any.
package d2;

public interface J_2 {
   boolean b();

   Y_2 f();
}
