package app.ui;

import com.belveren.kidsgkquiz2019.SplashActivity;

import functions.ResultFunction;
import runtime.NullChecks;
import support.SuccessListener;

/**
 * Both mode branches pass the result unchanged to the function and drop what it returns.
 */
public final class CallbackAdapter implements SuccessListener {
   public final int mode;
   public final ResultFunction function;

   public CallbackAdapter(ResultFunction function, int mode) {
      this.mode = mode;
      this.function = function;
   }

   @Override
   public final void onResult(Object result) {
      ResultFunction function = this.function;
      switch(this.mode) {
      case 0: {
         int flag = SplashActivity.companionFlag;
         NullChecks.checkParameter("$tmp0", function);
         function.handleUpdateResult(result);
         return;
      }
      default: {
         int flag = SplashActivity.companionFlag;
         NullChecks.checkParameter("$tmp0", function);
         function.handleUpdateResult(result);
         return;
      }
      }
   }
}
