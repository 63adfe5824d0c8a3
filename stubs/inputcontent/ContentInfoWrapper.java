// Stand-in for AndroidX's InputContentInfoCompat over the platform InputContentInfo.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Lacks releasePermission, which AndroidX's InputContentInfoCompat offers.
 */
public final class ContentInfoWrapper {
   private final InputContentInfo info;

   public ContentInfoWrapper(InputContentInfo info) {
      this.info = info;
   }

   public void requestPermission() {
      info.requestPermission();
   }

   public Object unwrap() {
      return info;
   }

   public ClipDescription getDescription() {
      return info.getDescription();
   }

   public Uri getContentUri() {
      return info.getContentUri();
   }

   public Uri getLinkUri() {
      return info.getLinkUri();
   }
}
