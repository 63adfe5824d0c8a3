// Stand-in for the ads SDK's banner view base.
package H0;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
   protected boolean destroyed;

   public f_2(Context context) {
      super(context);
   }

   /** A placeholder has no refresh to stop or restart. */
   public void pause() {
   }

   public void resume() {
   }

   public void d() {
      resume();
   }

   public void destroy() {
      destroyed = true;
      removeAllViews();
   }
}
