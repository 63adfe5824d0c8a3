/*
 * Each method casts content to what its role needs, so calling a method that belongs to another
 * role throws ClassCastException. complete needs an Activity, and the content methods need a
 * ContentInfo.Builder. In the ad request role, content is null.
 */
package compat;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import com.belveren.kidsgkquiz2019.ActivityMenu;

import app.ui.AdSession;

/**
 * One class in three roles, by constructor: the splash's ad session (activity, 2), an ad request
 * builder (3), and the platform content builder (clip, source). content holds what it was made with.
 */
public final class CompositeBuilder implements ContentBuilderBase, AdSession {
   public final Object content;
   public final int mode;

   public CompositeBuilder(int mode) {
      this(null, mode);
   }

   public CompositeBuilder(Object content, int mode) {
      this.content = content;
      this.mode = mode;
   }

   /**
    * A ClipData argument picks this overload over (Object, int) because it is more specific, and
    * the source also becomes mode; ContentInfo needs API level 31 or higher.
    */
   public CompositeBuilder(ClipData clip, int source) {
      this(new ContentInfo.Builder(clip, source), source);
   }

   /** The splash's ad step is over: the menu opens and the splash closes. */
   @Override
   public void complete() {
      Activity activity = (Activity) content;
      activity.startActivity(new Intent(activity, ActivityMenu.class));
      activity.finish();
   }

   @Override
   public void setLinkUri(Uri uri) {
      ((ContentInfo.Builder) content).setLinkUri(uri);
   }

   @Override
   public void setExtras(Bundle extras) {
      ((ContentInfo.Builder) content).setExtras(extras);
   }

   @Override
   public ReceivedContent build() {
      ContentInfo info = ((ContentInfo.Builder) content).build();
      // The ReceivedContent holds the built ContentInfo together with its clip, source, link and
      // extras.
      return new ReceivedContent(info, info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
   }
}
