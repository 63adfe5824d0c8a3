/*
 * Coroutine body that runs a background task's doInBackground with a copy of its arguments and
 * returns its result, which becomes the value of the Deferred that InitContinuation stores on the
 * task.
 */
package app.ui;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendInvokeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BackgroundTask task;
   public final Object[] args;

   public SuspendInvokeContinuation(BackgroundTask task, Object[] args, Continuation completion) {
      super(2, completion);
      this.task = task;
      this.args = args;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The incoming value is ignored; each new instance keeps the same task and argument array.
      return new SuspendInvokeContinuation(this.task, this.args, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((SuspendInvokeContinuation) this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Object[] args = this.args;
      // The copy is a new array holding the same elements, so doInBackground can reassign slots
      // without changing the stored args.
      Object[] copy = Arrays.copyOf(args, args.length);
      return this.task.doInBackground(copy);
   }
}
