// Stand-in for AndroidX's ContentInfoCompat: the platform ContentInfo on API 31+, else its parts.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ReceivedContent {
   public final ContentInfo platform;
   public final ClipData clip;
   public final int source;
   public final Uri linkUri;
   public final Bundle extras;

   public ReceivedContent(ContentInfo platform, ClipData clip, int source, Uri linkUri, Bundle extras) {
      this.platform = platform;
      this.clip = clip;
      this.source = source;
      this.linkUri = linkUri;
      this.extras = extras;
   }
}
