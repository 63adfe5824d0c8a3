// Stand-in for AndroidX's ContentInfoCompat builder.
package compat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilderBase {
   void setLinkUri(Uri uri);

   void setExtras(Bundle extras);

   ReceivedContent build();
}
