// Stand-in for AndroidX's activity result launcher type.
package result;

/**
 * Has only this one method, whereas AndroidX's ActivityResultLauncher also offers unregister and
 * getContract.
 */
public abstract class ResultLauncher<I> {
   public abstract void E(I input);
}
