package app.ui;

import continuation.Resumable;
import coroutine.SuspendBlock;
import coroutines.Launcher;
import coroutines.TaskContext;
import coroutines.TaskScope;
import functions.PairFunction;
import lang.UnitValue;
import results.ResultChecks;

public final class InitContinuation extends SuspendBlock implements PairFunction {
   public Object scope;
   public final BackgroundTask task;
   public final TaskContext context;
   public final Object[] args;

   public InitContinuation(BackgroundTask task, TaskContext context, Object[] args, Resumable completion) {
      super(completion);
      this.task = task;
      this.context = context;
      this.args = args;
   }

   @Override
   public final Resumable create(Resumable completion, Object scope) {
      TaskContext context = this.context;
      Object[] args = this.args;
      InitContinuation continuation = new InitContinuation(this.task, context, args, completion);
      // The scope is stored on the copy because invokeSuspend reads it from this field.
      continuation.scope = scope;
      return continuation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      TaskScope taskScope = (TaskScope) scope;
      InitContinuation continuation = (InitContinuation) this.create((Resumable) completion, taskScope);
      UnitValue unit = UnitValue.INSTANCE;
      // The body's result is ignored and unit is always returned.
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      TaskScope scope = (TaskScope) this.scope;
      BackgroundTask task = this.task;
      // onPreExecute runs on the calling thread before the background block is launched.
      task.onPreExecute();
      SuspendInvokeContinuation block = new SuspendInvokeContinuation(task, this.args, null);
      // The job handle is stored on the task; the block is created without a completion.
      task.deferred = Launcher.launch(scope, this.context, block, 2);
      return UnitValue.INSTANCE;
   }
}
