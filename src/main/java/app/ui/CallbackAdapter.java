/*
 * Adapts a Kotlin one-argument function to a success listener: each result is passed straight to
 * the function, and its return value is ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import support.SuccessListener;

public final class CallbackAdapter implements SuccessListener {
   public final int mode;
   public final Function1 function;

   public CallbackAdapter(Function1 function, int mode) {
      this.mode = mode;
      this.function = function;
   }

   @Override
   public final void onResult(Object result) {
      Function1 function = this.function;
      // Both mode values behave the same: the function must be non-null, or checkNotNullParameter
      // throws before it is invoked.
      switch(this.mode) {
      case 0: {
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(result);
         return;
      }
      default: {
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(result);
         return;
      }
      }
   }
}
