// Stand-in for Play's OnFailureListener.
package support;

public interface FailureListener {
   void onFailure(Exception e);
}
