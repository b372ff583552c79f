/*
 * Binds the item_offer_medium layout, a CardView root with seven required children: a logo label,
 * a coin container and count, icon and star images, and name and score texts. Both inflate
 * overloads build the view tree and pass its root to bind, which finds every child by id in a
 * fixed order before the private constructor stores them. If any child is absent, bind throws a
 * NullPointerException carrying that child's resource name instead of returning a binding.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemOfferMediumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontMediumTextView adLogo;

  /**
   * Looked up directly under the root like tvCoin, so neither lookup depends on the other's
   * position in the tree.
   */
  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final IconImageView imgIcon;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final FontBoldTextView tvCoin;

  @NonNull
  public final FontBoldTextView tvName;

  /**
   * tvScore is a FontMediumTextView while tvName and tvCoin are bold text views; a layout element
   * of an unrelated class under this id fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final FontMediumTextView tvScore;

  private ItemOfferMediumBinding(@NonNull CardView rootView, @NonNull FontMediumTextView adLogo,
      @NonNull LinearLayout coinContainer, @NonNull IconImageView imgIcon,
      @NonNull ImageView imgStar, @NonNull FontBoldTextView tvCoin, @NonNull FontBoldTextView tvName,
      @NonNull FontMediumTextView tvScore) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.coinContainer = coinContainer;
    this.imgIcon = imgIcon;
    this.imgStar = imgStar;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, which bind needs; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_offer_medium, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferMediumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks follow field order: ad_logo first and tvScore last, so the first absent id in that
      // order is the one reported.
      id = R.id.ad_logo;
      FontMediumTextView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.coinContainer;
      LinearLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      IconImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      FontBoldTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      FontBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      FontMediumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Casts the root to CardView; a different top-level type throws ClassCastException.
      return new ItemOfferMediumBinding((CardView) rootView, adLogo, coinContainer, imgIcon, imgStar,
          tvCoin, tvName, tvScore);
    }
    // For an absent star image the message reads "Missing required view with ID:
    // com.solsavel.unicorn:id/imgStar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
