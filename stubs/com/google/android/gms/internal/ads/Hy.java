// Stand-in for the ads SDK's codec list interface.
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public interface Hy {
   int a_4();

   boolean b();

   boolean d(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

   boolean e(String feature, MediaCodecInfo.CodecCapabilities capabilities);

   MediaCodecInfo u(int index);
}
