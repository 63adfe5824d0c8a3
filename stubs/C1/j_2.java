// Stand-in for Play's task listener entry: delivers a success or a failure on its executor.
package C1;

import java.util.concurrent.Executor;

import support.FailureListener;
import support.SuccessListener;

public final class j_2 {
   private final Executor executor;
   private final Object listener;

   public j_2(Executor executor, Object listener) {
      this.executor = executor;
      this.listener = listener;
   }

   void onComplete(o_2 task) {
      if (task.d() && listener instanceof SuccessListener) {
         executor.execute(() -> ((SuccessListener) listener).onResult(task.b()));
      } else if (!task.d() && listener instanceof FailureListener) {
         executor.execute(() -> ((FailureListener) listener).onFailure(task.getException()));
      }
   }
}
