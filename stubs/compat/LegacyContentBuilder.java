// Stand-in for AndroidX's ContentInfoCompat builder before API 31.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class LegacyContentBuilder implements ContentBuilderBase {
   public ClipData clip;
   public int source;
   private Uri linkUri;
   private Bundle extras;

   @Override
   public void setLinkUri(Uri uri) {
      linkUri = uri;
   }

   @Override
   public void setExtras(Bundle extras) {
      this.extras = extras;
   }

   @Override
   public ReceivedContent build() {
      // Unlike AndroidX, accepts a null clip or any source.
      return new ReceivedContent(null, clip, source, linkUri, extras);
   }
}
