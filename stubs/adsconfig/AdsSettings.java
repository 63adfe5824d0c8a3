// Stand-in for the ads SDK's flag store: each flag holds the value it was made with.
package adsconfig;

import com.google.android.gms.internal.ads.X7;

import java.util.concurrent.ConcurrentHashMap;

public final class AdsSettings {
   public static final AdsSettings instance = new AdsSettings();
   public final ConcurrentHashMap<X7, Object> flags = new ConcurrentHashMap<>();

   public Object a(X7 flag) {
      return flags.get(flag);
   }
}
