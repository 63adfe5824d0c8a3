/*
 * Bridges two callbacks onto one stored target: an activity-result callback that closes the menu
 * activity on result code 555, and a handler that turns content committed by an input method into
 * a content payload for a view. The target is cast to ActivityMenu in one path and to View in the
 * other, so an instance only serves the method whose cast its target satisfies. The commit path
 * requests read permission when asked, wraps the content URI in a ClipData, builds the payload
 * with the builder that fits the SDK level and reports whether the view took it.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.belveren.kidsgkquiz2019.ActivityMenu;

import compat.CompositeBuilder;
import compat.ContentBuilderBase;
import compat.LegacyContentBuilder;
import compat.ReceivedContent;
import compat.ViewContentHelper;
import inputcontent.ContentInfoWrapper;
import kotlin.jvm.internal.Intrinsics;
import result.ActivityResultData;
import result.ResultCallback;

public final class ActivityResultListener implements ResultCallback {
   /**
    * Held as the generic KeyEvent.Callback type; each method downcasts it to the type it needs.
    */
   public final KeyEvent.Callback target;

   public ActivityResultListener(KeyEvent.Callback target) {
      this.target = target;
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityResultData data = (ActivityResultData) result;
      Activity activity = (ActivityMenu) this.target;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Only this one result code finishes the activity; any other code leaves it open.
      if (data.resultCode == 555) {
         activity.finish();
      }
   }

   /**
    * Returns true only when the view takes the whole payload; a failed permission request returns
    * false before anything is built.
    */
   public boolean onCommitContent(CompositeBuilder builder, int flags, Bundle options) {
      int sdk = Build.VERSION.SDK_INT;
      boolean handled = false;
      // Flag bit 1 asks for read permission on the committed content.
      if (sdk >= 25 && (flags & 1) != 0) {
         try {
            ((ContentInfoWrapper) builder.content).requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return handled;
         }
         Parcelable parcelable = (Parcelable) ((ContentInfoWrapper) builder.content).unwrap();
         // The caller's Bundle is copied rather than changed in place, and a null options gets a
         // fresh Bundle, so the unwrapped content info always has somewhere to go.
         if (options == null) {
            options = new Bundle();
         } else {
            options = new Bundle(options);
         }
         options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
      }
      ContentInfoWrapper info = (ContentInfoWrapper) builder.content;
      ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
      ContentBuilderBase contentBuilder;
      // From API 31 the composite builder takes the clip and source directly; below that the
      // legacy builder's fields are set by hand with the same source value 2.
      if (sdk >= 31) {
         contentBuilder = new CompositeBuilder(clip, 2);
      } else {
         LegacyContentBuilder legacy = new LegacyContentBuilder();
         contentBuilder = legacy;
         legacy.clip = clip;
         legacy.source = 2;
      }
      contentBuilder.setLinkUri(info.getLinkUri());
      // When the permission branch did not run, options is passed on unchanged and may still be
      // null.
      contentBuilder.setExtras(options);
      ReceivedContent content = contentBuilder.build();
      // A null return from performReceiveContent is the only case counted as handled; any non-null
      // return leaves handled false.
      if (ViewContentHelper.performReceiveContent((View) this.target, content) == null) {
         handled = true;
      }
      return handled;
   }
}
