/*
 * Wraps the view tree of the item_sub_banner layout, giving callers typed final references to its
 * seven child views, from the card and banner container to the receive button pieces and the
 * subtasks text. Each inflate overload ends in bind, which looks up every child once and returns a
 * complete instance or throws; the references never change afterwards.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemSubBannerBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, the root class the cast in
   * bind insists on.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout cvBanner;

  @NonNull
  public final IconImageView ivReceiveBtn;

  @NonNull
  public final LinearLayout llReceiveBtn;

  @NonNull
  public final FontBoldTextView tvReceive;

  @NonNull
  public final FontTextView tvReceiveBtnDiscount;

  @NonNull
  public final FontBoldTextView tvSubtasks;

  private ItemSubBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout cvBanner, @NonNull IconImageView ivReceiveBtn,
      @NonNull LinearLayout llReceiveBtn, @NonNull FontBoldTextView tvReceive,
      @NonNull FontTextView tvReceiveBtnDiscount, @NonNull FontBoldTextView tvSubtasks) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvBanner = cvBanner;
    this.ivReceiveBtn = ivReceiveBtn;
    this.llReceiveBtn = llReceiveBtn;
    this.tvReceive = tvReceive;
    this.tvReceiveBtnDiscount = tvReceiveBtnDiscount;
    this.tvSubtasks = tvSubtasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to produce layout
    // parameters from; pass the parent when the item goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching here instead keeps root pointing at the inflated
    // item, whereas attaching inside inflate would return the parent. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sub_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubBannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is assigned before each lookup so the failure path can name the missing view. Example: if
    // cv_banner is absent, the block breaks at the second check with id equal to R.id.cv_banner,
    // and iv_receive_btn onward are not looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      RelativeLayout cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_receive_btn;
      IconImageView ivReceiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveBtn == null) {
        break missingId;
      }

      id = R.id.ll_receive_btn;
      LinearLayout llReceiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveBtn == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      FontBoldTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_btn_discount;
      FontTextView tvReceiveBtnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBtnDiscount == null) {
        break missingId;
      }

      id = R.id.tv_subtasks;
      FontBoldTextView tvSubtasks = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtasks == null) {
        break missingId;
      }

      // Only reached once all seven views are non-null; a root that is not a ConstraintLayout
      // raises ClassCastException here.
      return new ItemSubBannerBinding((ConstraintLayout) rootView, cardView, cvBanner, ivReceiveBtn,
          llReceiveBtn, tvReceive, tvReceiveBtnDiscount, tvSubtasks);
    }
    // getResourceName gives the full resource name for the id left by the break, for example one
    // ending in tv_subtasks when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
