// Stand-in for AndroidX's ViewCompat.performReceiveContent: returns what the view did not take.
package compat;

import android.view.ContentInfo;
import android.view.View;

public final class ViewContentHelper {
   public static ReceivedContent performReceiveContent(View view, ReceivedContent content) {
      // This stub consults no listener set through ViewCompat before API 31, unlike ViewCompat,
      // which tries one first.
      if (content.platform == null) {
         // Before API 31 there is no platform receiver, so the content stays unhandled.
         return content;
      }
      ContentInfo rest = view.performReceiveContent(content.platform);
      return rest == null ? null : new ReceivedContent(rest, rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
   }
}
