/*
 * Click handler for a five-star rating row: one class serves every star, with selection telling
 * which position it was built for. A click lights stars up to that position, dims the rest and
 * writes the rating into the integer holder the caller passed in, so the rating is visible outside
 * the listener. Every branch checks all six references for null before changing any image.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.belveren.kidsgkquiz2019.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Selection 0 to 3 marks 1 to 4 stars and any other value marks 5; the first N stars get
 * star_on, the rest star_off, and iRate becomes N.
 */
public final class RatingStarClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; 0 to 3 reach their own cases and every other value, negatives
    * included, takes the default.
    */
   public final int selection;
   public final ImageView ivStar1;
   public final ImageView ivStar2;
   public final ImageView ivStar3;
   public final ImageView ivStar4;
   public final ImageView ivStar5;
   /**
    * Ref.IntRef is a mutable box, so a write to element here is seen by whoever holds the same
    * holder.
    */
   public final Ref.IntRef iRate;

   public RatingStarClickListener(ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, Ref.IntRef iRate, int selection) {
      this.selection = selection;
      this.ivStar1 = ivStar1;
      this.ivStar2 = ivStar2;
      this.ivStar3 = ivStar3;
      this.ivStar4 = ivStar4;
      this.ivStar5 = ivStar5;
      this.iRate = iRate;
   }

   @Override
   public final void onClick(View view) {
      // Each branch sets all five images, not just the changed ones, so a lower tap clears stars
      // lit by an earlier higher one.
      switch(this.selection) {
      case 0:
         // A null view or holder throws here before any image changes.
         Intrinsics.checkNotNullParameter(this.ivStar1, "$ivStar1");
         Intrinsics.checkNotNullParameter(this.ivStar2, "$ivStar2");
         Intrinsics.checkNotNullParameter(this.ivStar3, "$ivStar3");
         Intrinsics.checkNotNullParameter(this.ivStar4, "$ivStar4");
         Intrinsics.checkNotNullParameter(this.ivStar5, "$ivStar5");
         Intrinsics.checkNotNullParameter(this.iRate, "$iRate");
         this.ivStar1.setImageResource(R.drawable.star_on);
         this.ivStar2.setImageResource(R.drawable.star_off);
         this.ivStar3.setImageResource(R.drawable.star_off);
         this.ivStar4.setImageResource(R.drawable.star_off);
         this.ivStar5.setImageResource(R.drawable.star_off);
         // Example: selection 0 leaves one lit star and a rating of 1.
         this.iRate.element = 1;
         break;
      case 1:
         Intrinsics.checkNotNullParameter(this.ivStar1, "$ivStar1");
         Intrinsics.checkNotNullParameter(this.ivStar2, "$ivStar2");
         Intrinsics.checkNotNullParameter(this.ivStar3, "$ivStar3");
         Intrinsics.checkNotNullParameter(this.ivStar4, "$ivStar4");
         Intrinsics.checkNotNullParameter(this.ivStar5, "$ivStar5");
         Intrinsics.checkNotNullParameter(this.iRate, "$iRate");
         this.ivStar1.setImageResource(R.drawable.star_on);
         this.ivStar2.setImageResource(R.drawable.star_on);
         this.ivStar3.setImageResource(R.drawable.star_off);
         this.ivStar4.setImageResource(R.drawable.star_off);
         this.ivStar5.setImageResource(R.drawable.star_off);
         // Example: selection 1 lights two stars, dims three and stores 2.
         this.iRate.element = 2;
         break;
      case 2:
         Intrinsics.checkNotNullParameter(this.ivStar1, "$ivStar1");
         Intrinsics.checkNotNullParameter(this.ivStar2, "$ivStar2");
         Intrinsics.checkNotNullParameter(this.ivStar3, "$ivStar3");
         Intrinsics.checkNotNullParameter(this.ivStar4, "$ivStar4");
         Intrinsics.checkNotNullParameter(this.ivStar5, "$ivStar5");
         Intrinsics.checkNotNullParameter(this.iRate, "$iRate");
         this.ivStar1.setImageResource(R.drawable.star_on);
         this.ivStar2.setImageResource(R.drawable.star_on);
         this.ivStar3.setImageResource(R.drawable.star_on);
         this.ivStar4.setImageResource(R.drawable.star_off);
         this.ivStar5.setImageResource(R.drawable.star_off);
         this.iRate.element = 3;
         break;
      case 3:
         Intrinsics.checkNotNullParameter(this.ivStar1, "$ivStar1");
         Intrinsics.checkNotNullParameter(this.ivStar2, "$ivStar2");
         Intrinsics.checkNotNullParameter(this.ivStar3, "$ivStar3");
         Intrinsics.checkNotNullParameter(this.ivStar4, "$ivStar4");
         Intrinsics.checkNotNullParameter(this.ivStar5, "$ivStar5");
         Intrinsics.checkNotNullParameter(this.iRate, "$iRate");
         this.ivStar1.setImageResource(R.drawable.star_on);
         this.ivStar2.setImageResource(R.drawable.star_on);
         this.ivStar3.setImageResource(R.drawable.star_on);
         this.ivStar4.setImageResource(R.drawable.star_on);
         this.ivStar5.setImageResource(R.drawable.star_off);
         // Selection 3 leaves only the fifth star dimmed, so the rating is 4.
         this.iRate.element = 4;
         break;
      // Example: selection 7 or -1 lands here, lights all five stars and stores 5.
      default:
         Intrinsics.checkNotNullParameter(this.ivStar1, "$ivStar1");
         Intrinsics.checkNotNullParameter(this.ivStar2, "$ivStar2");
         Intrinsics.checkNotNullParameter(this.ivStar3, "$ivStar3");
         Intrinsics.checkNotNullParameter(this.ivStar4, "$ivStar4");
         Intrinsics.checkNotNullParameter(this.ivStar5, "$ivStar5");
         Intrinsics.checkNotNullParameter(this.iRate, "$iRate");
         this.ivStar1.setImageResource(R.drawable.star_on);
         this.ivStar2.setImageResource(R.drawable.star_on);
         this.ivStar3.setImageResource(R.drawable.star_on);
         this.ivStar4.setImageResource(R.drawable.star_on);
         this.ivStar5.setImageResource(R.drawable.star_on);
         this.iRate.element = 5;
      }

   }
}
