/*
 * Binds the dialog_double_reward_confirm layout to typed references to its six required views. The
 * inflate overloads build the tree and hand its root to bind, which checks the views one by one in
 * a fixed order. It returns an instance only when every lookup succeeds, and otherwise throws with
 * the first missing id. The instance holds references and no other state; callers drive the dialog
 * through the public fields and show it through getRoot.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class DialogDoubleRewardConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontBoldButton tvMainButtonText;

  @NonNull
  public final FontBoldTextView tvRewardBadge;

  /**
   * Found by id like the other text views and required in the same way, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final FontTextView tvSecondaryOption;

  @NonNull
  public final FontMediumTextView tvTitle;

  private DialogDoubleRewardConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull FontTextView tvDescription,
      @NonNull FontBoldButton tvMainButtonText, @NonNull FontBoldTextView tvRewardBadge,
      @NonNull FontTextView tvSecondaryOption, @NonNull FontMediumTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvMainButtonText = tvMainButtonText;
    this.tvRewardBadge = tvRewardBadge;
    this.tvSecondaryOption = tvSecondaryOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleRewardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent type to resolve against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleRewardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the inflater returns the layout root rather
    // than the parent. Attaching happens afterwards through addView, which means a null parent
    // combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_double_reward_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleRewardConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id is reported. If ivClose, tvDescription and
    // tvMainButtonText are found but tvRewardBadge is not, id holds R.id.tvRewardBadge at the
    // break, and tvSecondaryOption and tvTitle are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      FontTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMainButtonText;
      FontBoldButton tvMainButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainButtonText == null) {
        break missingId;
      }

      id = R.id.tvRewardBadge;
      FontBoldTextView tvRewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardBadge == null) {
        break missingId;
      }

      id = R.id.tvSecondaryOption;
      FontTextView tvSecondaryOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogDoubleRewardConfirmBinding((ConstraintLayout) rootView, ivClose, tvDescription,
          tvMainButtonText, tvRewardBadge, tvSecondaryOption, tvTitle);
    }
    // Turns the id left by the break into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
