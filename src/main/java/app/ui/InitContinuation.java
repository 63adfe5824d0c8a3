/*
 * Starts a background task as a coroutine: it calls the task's pre-execute step on the caller's
 * coroutine, then launches the task's background work with async in the given context and stores
 * the resulting Deferred on the task. It does not wait for the work; results are read later from
 * task.deferred.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class InitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create, so invokeSuspend needs an instance made through create or invoke.
    */
   public Object scope;
   public final BackgroundTask task;
   public final CoroutineContext context;
   public final Object[] args;

   public InitContinuation(BackgroundTask task, CoroutineContext context, Object[] args, Continuation completion) {
      super(2, completion);
      this.task = task;
      this.context = context;
      this.args = args;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      CoroutineContext context = this.context;
      Object[] args = this.args;
      InitContinuation continuation = new InitContinuation(this.task, context, args, completion);
      continuation.scope = scope;
      return continuation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      InitContinuation continuation = (InitContinuation) this.create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The body runs at once with Unit as its result and never suspends, so invoke returns Unit.
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.scope;
      BackgroundTask task = this.task;
      // onPreExecute runs before async starts, so it finishes before doInBackground can begin.
      task.onPreExecute();
      SuspendInvokeContinuation block = new SuspendInvokeContinuation(task, this.args, null);
      task.deferred = BuildersKt.async(scope, this.context, CoroutineStart.DEFAULT, block);
      return Unit.INSTANCE;
   }
}
