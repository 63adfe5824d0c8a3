// Stand-in for Kotlin's Function2.
package functions;

public interface PairFunction {
   Object invoke(Object first, Object second);
}
