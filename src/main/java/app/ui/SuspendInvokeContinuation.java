package app.ui;

import java.util.Arrays;

import continuation.Resumable;
import coroutine.SuspendBlock;
import coroutines.TaskScope;
import functions.PairFunction;
import lang.UnitValue;
import results.ResultChecks;

public final class SuspendInvokeContinuation extends SuspendBlock implements PairFunction {
   public final BackgroundTask task;
   public final Object[] args;

   public SuspendInvokeContinuation(BackgroundTask task, Object[] args, Resumable completion) {
      super(completion);
      this.task = task;
      this.args = args;
   }

   @Override
   public final Resumable create(Resumable completion, Object value) {
      return new SuspendInvokeContinuation(this.task, this.args, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      TaskScope taskScope = (TaskScope) scope;
      // Runs the body at once on a fresh instance built for the given completion.
      return ((SuspendInvokeContinuation) this.create((Resumable) completion, taskScope)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown before any work starts.
      ResultChecks.throwOnFailure(result);
      Object[] args = this.args;
      // doInBackground receives a copy, so changes to it never reach the shared args array.
      Object[] copy = Arrays.copyOf(args, args.length);
      return this.task.doInBackground(copy);
   }
}
