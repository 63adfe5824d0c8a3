// Stand-in for AndroidX's OutcomeReceiver that resumes a suspended call.
package A;

import android.os.OutcomeReceiver;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class d_2<R, E extends Throwable> implements OutcomeReceiver<R, E> {
   private final Continuation<? super R> continuation;

   public d_2(Continuation<? super R> continuation) {
      this.continuation = continuation;
   }

   @Override
   public void onResult(R result) {
      // Resumes on every call; AndroidX's receiver resumes only once.
      continuation.resumeWith(result);
   }

   @Override
   public void onError(E error) {
      continuation.resumeWith(ResultKt.createFailure(error));
   }
}
