// Stand-in for AndroidX's activity base: activity result launchers and the back dispatcher.
package g;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import b.BackDispatcher;
import result.ActivityResultData;
import result.ResultCallback;

public class i_2 extends Activity {
   public final BackDispatcher k = new BackDispatcher();
   private final SparseArray<ResultCallback> callbacks = new SparseArray<>();

   public final <I> d.d_2<I> w(ResultCallback callback, Q.A_2 contract) {
      // In this stub, request codes count up from 1, unlike ComponentActivity's result registry,
      // which draws random codes and keys callbacks by string.
      int requestCode = callbacks.size() + 1;
      callbacks.put(requestCode, callback);
      return new d.d_2<>(this, contract, requestCode);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      ResultCallback callback = callbacks.get(requestCode);
      if (callback == null) {
         super.onActivityResult(requestCode, resultCode, data);
      } else {
         callback.onActivityResult(new ActivityResultData(resultCode, data));
      }
   }

   @Override
   public void onBackPressed() {
      if (!k.c()) {
         super.onBackPressed();
      }
   }
}
