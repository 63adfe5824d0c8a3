// Stand-in for the ads SDK's request service proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class wv extends U5 {
   public wv(IBinder remote) {
      super(remote, "ads.IRequestService");
   }
}
