// Stand-in for Kotlin's Function1 as the update check calls it.
package functions;

public interface ResultFunction {
   Object handleUpdateResult(Object result);
}
