// Stand-in for AndroidX's activity result launcher.
package d;

import android.app.Activity;

public final class d_2<I> extends result.ResultLauncher<I> {
   private final Activity activity;
   private final Q.A_2 contract;
   private final int requestCode;

   public d_2(Activity activity, Q.A_2 contract, int requestCode) {
      this.activity = activity;
      this.contract = contract;
      this.requestCode = requestCode;
   }

   @Override
   public void E(I input) {
      contract.launch(activity, input, requestCode);
   }
}
