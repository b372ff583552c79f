/*
 * Binds the item_offer_small layout, a CardView root with seven required children: a logo label, a
 * coin container and count, banner and mask images, and title and subtitle texts. Both inflate
 * paths create the view and pass it to bind, which resolves each child by id in declaration order
 * and builds the binding only once every lookup has succeeded. A missing child ends bind with a
 * NullPointerException that names it, so callers never see null fields.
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

public final class ItemOfferSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontMediumTextView adLogo;

  /**
   * Found by its own lookup from the root, as is tvCoin, so the two need not be nested for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgMask;

  @NonNull
  public final FontBoldTextView tvCoin;

  @NonNull
  public final FontTextView tvSubTitle;

  @NonNull
  public final FontBoldTextView tvTitle;

  private ItemOfferSmallBinding(@NonNull CardView rootView, @NonNull FontMediumTextView adLogo,
      @NonNull LinearLayout coinContainer, @NonNull ImageView imgBanner,
      @NonNull ImageView imgMask, @NonNull FontBoldTextView tvCoin,
      @NonNull FontTextView tvSubTitle, @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.coinContainer = coinContainer;
    this.imgBanner = imgBanner;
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
  public static ItemOfferSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees bind receives the item's root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_offer_small, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // These ids match ones bound by ItemOfferLargeBinding, but each lookup searches only beneath
      // this layout's root, so the shared names do not clash.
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

      // Lookups stop at the first null; with imgBanner and tvTitle both absent, only imgBanner is
      // reported.
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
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

      // The layout's root must be a CardView, or the cast throws ClassCastException.
      return new ItemOfferSmallBinding((CardView) rootView, adLogo, coinContainer, imgBanner,
          imgMask, tvCoin, tvSubTitle, tvTitle);
    }
    // A missing subtitle, for instance, yields "Missing required view with ID:
    // com.solsavel.unicorn:id/tvSubTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
