// Stand-in for Kotlin's suspend lambda base.
package coroutine;

import continuation.Resumable;

public abstract class SuspendBlock implements Resumable {
   protected final Resumable completion;

   public SuspendBlock(Resumable completion) {
      this.completion = completion;
   }

   public abstract Resumable create(Resumable completion, Object value);

   public abstract Object invokeSuspend(Object result);
}
