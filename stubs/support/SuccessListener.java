// Stand-in for Play's OnSuccessListener.
package support;

/**
 * Not generic, unlike Play's OnSuccessListener<TResult>, so every result arrives here as a plain
 * Object.
 */
public interface SuccessListener {
   void onResult(Object result);
}
