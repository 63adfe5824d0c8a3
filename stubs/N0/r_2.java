// Stand-in for the Mobile Ads SDK's client singleton; c reads flags.
package N0;

import adsconfig.AdsSettings;

public final class r_2 {
   public static final r_2 d = new r_2();
   public final AdsSettings c = AdsSettings.instance;
}
