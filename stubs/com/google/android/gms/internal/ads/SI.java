// Stand-in for the ads SDK's future callback.
package com.google.android.gms.internal.ads;

public interface SI {
   void n(Object result);

   void b0(Throwable error);
}
