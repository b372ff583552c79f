/*
 * Binds the item_task layout, a RelativeLayout root with eleven child views including a
 * LottieAnimationView and a CardView, to typed final fields. Both inflate overloads end in bind,
 * which looks every child up once in declaration order and either returns an instance holding all
 * of them or throws naming the first absent id. Field values are fixed at construction.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class ItemTaskBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView extImgCoin;

  @NonNull
  public final FontBoldTextView extReward;

  @NonNull
  public final LinearLayout extRewardRoot;

  @NonNull
  public final CardView extRoot;

  @NonNull
  public final FontMediumTextView extTitle;

  @NonNull
  public final ImageView imgCoin;

  /**
   * bind assigns the found view to a variable of this type, so a different class at
   * R.id.lottieView fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout rewardRoot;

  @NonNull
  public final FontBoldTextView tvReward;

  @NonNull
  public final FontMediumTextView tvTaskDesc;

  @NonNull
  public final FontBoldTextView tvextraReward;

  private ItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView extImgCoin,
      @NonNull FontBoldTextView extReward, @NonNull LinearLayout extRewardRoot,
      @NonNull CardView extRoot, @NonNull FontMediumTextView extTitle, @NonNull ImageView imgCoin,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayout rewardRoot,
      @NonNull FontBoldTextView tvReward, @NonNull FontMediumTextView tvTaskDesc,
      @NonNull FontBoldTextView tvextraReward) {
    this.rootView = rootView;
    this.extImgCoin = extImgCoin;
    this.extReward = extReward;
    this.extRewardRoot = extRewardRoot;
    this.extRoot = extRoot;
    this.extTitle = extTitle;
    this.imgCoin = imgCoin;
    this.lottieView = lottieView;
    this.rewardRoot = rewardRoot;
    this.tvReward = tvReward;
    this.tvTaskDesc = tvTaskDesc;
    this.tvextraReward = tvextraReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_* attributes are not turned into layout
    // parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps the return value the item root; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Eleven checks run in field order, each first writing its id. Example: if extRoot (the
    // fourth) is missing, the block breaks with id equal to R.id.extRoot, and extTitle through
    // tvextraReward are never searched, so only one missing view is reported per call.
    missingId: {
      id = R.id.extImgCoin;
      ImageView extImgCoin = ViewBindings.findChildViewById(rootView, id);
      if (extImgCoin == null) {
        break missingId;
      }

      id = R.id.extReward;
      FontBoldTextView extReward = ViewBindings.findChildViewById(rootView, id);
      if (extReward == null) {
        break missingId;
      }

      id = R.id.extRewardRoot;
      LinearLayout extRewardRoot = ViewBindings.findChildViewById(rootView, id);
      if (extRewardRoot == null) {
        break missingId;
      }

      id = R.id.extRoot;
      CardView extRoot = ViewBindings.findChildViewById(rootView, id);
      if (extRoot == null) {
        break missingId;
      }

      id = R.id.extTitle;
      FontMediumTextView extTitle = ViewBindings.findChildViewById(rootView, id);
      if (extTitle == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rewardRoot;
      LinearLayout rewardRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardRoot == null) {
        break missingId;
      }

      id = R.id.tvReward;
      FontBoldTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      FontMediumTextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvextraReward;
      FontBoldTextView tvextraReward = ViewBindings.findChildViewById(rootView, id);
      if (tvextraReward == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter list, since several parameters share a type and a swap would still compile.
      return new ItemTaskBinding((RelativeLayout) rootView, extImgCoin, extReward, extRewardRoot,
          extRoot, extTitle, imgCoin, lottieView, rewardRoot, tvReward, tvTaskDesc, tvextraReward);
    }
    // Converts the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
