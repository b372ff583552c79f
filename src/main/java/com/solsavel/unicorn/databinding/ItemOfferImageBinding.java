/*
 * Binds the item_offer_image layout, a CardView root holding an ad_logo text view and a banner
 * image, to two typed fields. Both inflate overloads defer to bind, which resolves the two
 * children by id and throws if either is missing, so a constructed binding always has both views.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class ItemOfferImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontMediumTextView adLogo;

  @NonNull
  public final ImageView imgBanner;

  private ItemOfferImageBinding(@NonNull CardView rootView, @NonNull FontMediumTextView adLogo,
      @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below, and only on request.
    View root = inflater.inflate(R.layout.item_offer_image, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id checked here is R.id.ad_logo, so a failure message names ad_logo, not adLogo.
      id = R.id.ad_logo;
      FontMediumTextView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ItemOfferImageBinding((CardView) rootView, adLogo, imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
