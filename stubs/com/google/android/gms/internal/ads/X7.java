// Stand-in for an ads SDK flag; registers its value in the flag store.
package com.google.android.gms.internal.ads;

import adsconfig.AdsSettings;

public final class X7 {
   public X7(Object value) {
      AdsSettings.instance.flags.put(this, value);
   }
}
