// Stand-in for kotlinx-coroutines' DisposableHandle.
package d2;

public interface B_2 {
   void c();
}
