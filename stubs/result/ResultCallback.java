// Stand-in for AndroidX's activity result callback.
package result;

public interface ResultCallback {
   void onActivityResult(Object result);
}
