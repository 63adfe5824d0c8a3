// Stand-in for Kotlin's result check; hands on to kotlin.ResultKt.
package results;

public final class ResultChecks {
   public static void throwOnFailure(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
   }
}
