/*
 * Turns an inflated folded-info layout into one object that holds typed references to its child
 * views, so callers do not look each one up by id. inflate builds the view tree and then hands it
 * to bind. bind finds each child in a fixed order and wraps the fruit1–fruit4 and normalAvatarInfo
 * views in their own nested binding objects. It builds the holder only when every lookup succeeds,
 * and otherwise throws naming the first id it could not find. The returned fields are final, so a
 * binding keeps pointing at the views it was built from.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.RoundedGradientProgressBar;

public final class IncludeShowFoldedInfoBinding implements ViewBinding {
  /**
   * The top view of the layout, which bind casts to a RelativeLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appleInfo;

  /**
   * A nested binding over the view found with id fruit1, and fruit2–fruit4 work the same way with
   * their own ids. Each one wraps a distinct child of this layout, but all four share the
   * IncludeFruitTreesBinding type.
   */
  @NonNull
  public final IncludeFruitTreesBinding fruit1;

  @NonNull
  public final IncludeFruitTreesBinding fruit2;

  @NonNull
  public final IncludeFruitTreesBinding fruit3;

  @NonNull
  public final IncludeFruitTreesBinding fruit4;

  @NonNull
  public final AppCompatImageView fruitTrees;

  /**
   * This is the same object as rootView, taken by casting the root rather than by an id lookup, so
   * the two fields can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout headRoot;

  @NonNull
  public final FontTextView levelAuthority;

  @NonNull
  public final CardView levelAuthorityCard;

  @NonNull
  public final FontMediumTextView levelEnd;

  @NonNull
  public final RoundedGradientProgressBar levelProgressBar;

  @NonNull
  public final FontMediumTextView levelStart;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * A nested binding built by passing the child with id normalAvatarInfo to
   * IncludeMainTopBinding.bind.
   */
  @NonNull
  public final IncludeMainTopBinding normalAvatarInfo;

  @NonNull
  public final RelativeLayout startWatering;

  @NonNull
  public final FontBoldTextView waterNumber;

  @NonNull
  public final FontBoldTextView watering;

  @NonNull
  public final AppCompatImageView wateringCan;

  /**
   * The constructor is private, so bind is the only place in this class that creates instances,
   * and it calls this only after every lookup has succeeded.
   */
  private IncludeShowFoldedInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appleInfo, @NonNull IncludeFruitTreesBinding fruit1,
      @NonNull IncludeFruitTreesBinding fruit2, @NonNull IncludeFruitTreesBinding fruit3,
      @NonNull IncludeFruitTreesBinding fruit4, @NonNull AppCompatImageView fruitTrees,
      @NonNull RelativeLayout headRoot, @NonNull FontTextView levelAuthority,
      @NonNull CardView levelAuthorityCard, @NonNull FontMediumTextView levelEnd,
      @NonNull RoundedGradientProgressBar levelProgressBar,
      @NonNull FontMediumTextView levelStart, @NonNull LottieAnimationView lottieView,
      @NonNull IncludeMainTopBinding normalAvatarInfo, @NonNull RelativeLayout startWatering,
      @NonNull FontBoldTextView waterNumber, @NonNull FontBoldTextView watering,
      @NonNull AppCompatImageView wateringCan) {
    this.rootView = rootView;
    this.appleInfo = appleInfo;
    this.fruit1 = fruit1;
    this.fruit2 = fruit2;
    this.fruit3 = fruit3;
    this.fruit4 = fruit4;
    this.fruitTrees = fruitTrees;
    this.headRoot = headRoot;
    this.levelAuthority = levelAuthority;
    this.levelAuthorityCard = levelAuthorityCard;
    this.levelEnd = levelEnd;
    this.levelProgressBar = levelProgressBar;
    this.levelStart = levelStart;
    this.lottieView = lottieView;
    this.normalAvatarInfo = normalAvatarInfo;
    this.startWatering = startWatering;
    this.waterNumber = waterNumber;
    this.watering = watering;
    this.wateringCan = wateringCan;
  }

  /**
   * Returns the RelativeLayout type rather than a plain View, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to take layout params from, so the root's own
   * layout_ attributes may not produce params until it is added somewhere.
   */
  @NonNull
  public static IncludeShowFoldedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShowFoldedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given. This way the
    // inflater still uses the parent to create layout params but returns the layout's own root
    // rather than the parent, which is the view bind needs. The view is then added by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_show_folded_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in order and fails fast. The caller gets either a binding in which
   * every field is set, or an exception.
   */
  @NonNull
  public static IncludeShowFoldedInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block lets any failed lookup jump straight to the error code below with id still
    // holding the id that failed. A lookup that succeeds just falls through to the next one.
    missingId: {
      id = R.id.appleInfo;
      LinearLayout appleInfo = ViewBindings.findChildViewById(rootView, id);
      if (appleInfo == null) {
        break missingId;
      }

      id = R.id.fruit1;
      View fruit1 = ViewBindings.findChildViewById(rootView, id);
      if (fruit1 == null) {
        break missingId;
      }
      // Any exception thrown while binding this nested layout propagates out of this method and is
      // not reported through the missing-id path.
      IncludeFruitTreesBinding binding_fruit1 = IncludeFruitTreesBinding.bind(fruit1);

      id = R.id.fruit2;
      View fruit2 = ViewBindings.findChildViewById(rootView, id);
      if (fruit2 == null) {
        break missingId;
      }
      IncludeFruitTreesBinding binding_fruit2 = IncludeFruitTreesBinding.bind(fruit2);

      id = R.id.fruit3;
      View fruit3 = ViewBindings.findChildViewById(rootView, id);
      if (fruit3 == null) {
        break missingId;
      }
      IncludeFruitTreesBinding binding_fruit3 = IncludeFruitTreesBinding.bind(fruit3);

      id = R.id.fruit4;
      View fruit4 = ViewBindings.findChildViewById(rootView, id);
      if (fruit4 == null) {
        break missingId;
      }
      IncludeFruitTreesBinding binding_fruit4 = IncludeFruitTreesBinding.bind(fruit4);

      id = R.id.fruitTrees;
      AppCompatImageView fruitTrees = ViewBindings.findChildViewById(rootView, id);
      if (fruitTrees == null) {
        break missingId;
      }

      // The root is cast here, between the fruitTrees and levelAuthority lookups. So if the root
      // is not a RelativeLayout, a ClassCastException is thrown after the earlier lookups succeed
      // and before the later ones run.
      RelativeLayout headRoot = (RelativeLayout) rootView;

      id = R.id.levelAuthority;
      FontTextView levelAuthority = ViewBindings.findChildViewById(rootView, id);
      if (levelAuthority == null) {
        break missingId;
      }

      id = R.id.levelAuthorityCard;
      CardView levelAuthorityCard = ViewBindings.findChildViewById(rootView, id);
      if (levelAuthorityCard == null) {
        break missingId;
      }

      id = R.id.levelEnd;
      FontMediumTextView levelEnd = ViewBindings.findChildViewById(rootView, id);
      if (levelEnd == null) {
        break missingId;
      }

      id = R.id.levelProgressBar;
      RoundedGradientProgressBar levelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.levelStart;
      FontMediumTextView levelStart = ViewBindings.findChildViewById(rootView, id);
      if (levelStart == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.normalAvatarInfo;
      View normalAvatarInfo = ViewBindings.findChildViewById(rootView, id);
      if (normalAvatarInfo == null) {
        break missingId;
      }
      IncludeMainTopBinding binding_normalAvatarInfo = IncludeMainTopBinding.bind(normalAvatarInfo);

      id = R.id.startWatering;
      RelativeLayout startWatering = ViewBindings.findChildViewById(rootView, id);
      if (startWatering == null) {
        break missingId;
      }

      id = R.id.waterNumber;
      FontBoldTextView waterNumber = ViewBindings.findChildViewById(rootView, id);
      if (waterNumber == null) {
        break missingId;
      }

      id = R.id.watering;
      FontBoldTextView watering = ViewBindings.findChildViewById(rootView, id);
      if (watering == null) {
        break missingId;
      }

      id = R.id.wateringCan;
      AppCompatImageView wateringCan = ViewBindings.findChildViewById(rootView, id);
      if (wateringCan == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through the headRoot cast, as headRoot. Nested
      // views are passed as their binding objects rather than as raw views.
      return new IncludeShowFoldedInfoBinding((RelativeLayout) rootView, appleInfo,
          binding_fruit1, binding_fruit2, binding_fruit3, binding_fruit4, fruitTrees, headRoot,
          levelAuthority, levelAuthorityCard, levelEnd, levelProgressBar, levelStart, lottieView,
          binding_normalAvatarInfo, startWatering, waterNumber, watering, wateringCan);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if fruit1 is
    // found but fruit2 is not, id still holds R.id.fruit2, so the message names fruit2, and
    // nothing after it in the order is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
