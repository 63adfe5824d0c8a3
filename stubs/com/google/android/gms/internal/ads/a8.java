// Stand-in for the ads SDK's flag list; every flag here is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class a8 {
   public static final X7 ja = new X7(false);
   public static final X7 ka = new X7(false);
   public static final X7 v3 = new X7(false);
   public static final X7 aa = new X7(false);

   /** The flags need no context here; they hold their own values. */
   public static void a(Context context) {
   }
}
