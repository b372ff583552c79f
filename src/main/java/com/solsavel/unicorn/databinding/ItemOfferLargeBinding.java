/*
 * Binds the item_offer_large layout, a CardView root with eight required children: a logo label, a
 * coin container with its count, banner, icon and mask images, and title and subtitle texts.
 * Inflation with or without a parent goes through bind, which resolves the children one at a time
 * in a fixed order and hands them to the private constructor. Any missing child stops construction
 * with a NullPointerException naming that id, so no partly filled binding can exist.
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
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemOfferLargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontMediumTextView adLogo;

  /**
   * coinContainer and tvCoin are each looked up against the root, not one inside the other, so
   * binding succeeds wherever tvCoin sits beneath the root.
   */
  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final IconImageView imgIcon;

  @NonNull
  public final ImageView imgMask;

  @NonNull
  public final FontBoldTextView tvCoin;

  @NonNull
  public final FontTextView tvSubTitle;

  @NonNull
  public final FontBoldTextView tvTitle;

  private ItemOfferLargeBinding(@NonNull CardView rootView, @NonNull FontMediumTextView adLogo,
      @NonNull LinearLayout coinContainer, @NonNull ImageView imgBanner,
      @NonNull IconImageView imgIcon, @NonNull ImageView imgMask, @NonNull FontBoldTextView tvCoin,
      @NonNull FontTextView tvSubTitle, @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.coinContainer = coinContainer;
    this.imgBanner = imgBanner;
    this.imgIcon = imgIcon;
    this.imgMask = imgMask;
    this.tvCoin = tvCoin;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_offer_large, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Eight lookups run in declaration order; for a layout lacking both imgMask and tvTitle, the
      // message names imgMask, the earlier one.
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

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      IconImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMask;
      ImageView imgMask = ViewBindings.findChildViewById(rootView, id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      FontBoldTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      FontTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemOfferLargeBinding((CardView) rootView, adLogo, coinContainer, imgBanner,
          imgIcon, imgMask, tvCoin, tvSubTitle, tvTitle);
    }
    // A missing mask image, for example, produces "Missing required view with ID:
    // com.solsavel.unicorn:id/imgMask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
