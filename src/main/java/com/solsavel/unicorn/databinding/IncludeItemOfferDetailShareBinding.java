/*
 * Gives typed, direct access to the views of the include_item_offer_detail_share layout, whose
 * root is a ConstraintLayout. inflate builds the tree and passes its root to bind, which requires
 * ten descendants, including three Guideline objects, and checks them one by one in a fixed order.
 * The first one absent ends the lookup with an exception naming its resource, and an instance is
 * built only when all are found. No public field refers to the root here, so getRoot is the only
 * way to reach it.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class IncludeItemOfferDetailShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontMediumTextView coinDesc;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView facebook;

  /**
   * Guidelines are views in the tree, so they are looked up and required like any other child even
   * though they only serve as layout anchors.
   */
  @NonNull
  public final Guideline guidelineBBottom;

  @NonNull
  public final Guideline guidelineBTop;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final FontBoldTextView shareCoin;

  @NonNull
  public final FontBoldTextView shareTitle;

  @NonNull
  public final ImageView tg;

  @NonNull
  public final ImageView whatsApp;

  private IncludeItemOfferDetailShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontMediumTextView coinDesc, @NonNull ImageView copy, @NonNull ImageView facebook,
      @NonNull Guideline guidelineBBottom, @NonNull Guideline guidelineBTop,
      @NonNull Guideline guidelineTop, @NonNull FontBoldTextView shareCoin,
      @NonNull FontBoldTextView shareTitle, @NonNull ImageView tg, @NonNull ImageView whatsApp) {
    this.rootView = rootView;
    this.coinDesc = coinDesc;
    this.copy = copy;
    this.facebook = facebook;
    this.guidelineBBottom = guidelineBBottom;
    this.guidelineBTop = guidelineBTop;
    this.guidelineTop = guidelineTop;
    this.shareCoin = shareCoin;
    this.shareTitle = shareTitle;
    this.tg = tg;
    this.whatsApp = whatsApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemOfferDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemOfferDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches below only on request, so bind always gets the
    // layout's own root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_item_offer_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemOfferDetailShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. If the first five are found and
    // guidelineTop is absent, the break leaves R.id.guidelineTop in id and the message names it.
    missingId: {
      // Resource ids use underscores (coin_desc, share_coin, share_title) while the fields are
      // camel case, so search by the id form when matching this class to the layout.
      id = R.id.coin_desc;
      FontMediumTextView coinDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.guidelineBBottom;
      Guideline guidelineBBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBBottom == null) {
        break missingId;
      }

      id = R.id.guidelineBTop;
      Guideline guidelineBTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBTop == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.share_coin;
      FontBoldTextView shareCoin = ViewBindings.findChildViewById(rootView, id);
      if (shareCoin == null) {
        break missingId;
      }

      id = R.id.share_title;
      FontBoldTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tg;
      ImageView tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      ImageView whatsApp = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout surfaces here as ClassCastException rather than as a missing view.
      return new IncludeItemOfferDetailShareBinding((ConstraintLayout) rootView, coinDesc, copy,
          facebook, guidelineBBottom, guidelineBTop, guidelineTop, shareCoin, shareTitle, tg,
          whatsApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
