/*
 * Gives typed, direct access to the views of the include_reward_withdrawal_information layout,
 * whose root is a LinearLayout. inflate builds the tree and passes its root to bind, which
 * requires seven children found by id in a fixed order. It throws naming the first absent one, and
 * otherwise returns an instance. The root is kept both as the private rootView returned by getRoot
 * and as the public withdrawalRoot, so the two are one object. withdrawalTitle, by contrast, is a
 * separate RelativeLayout found inside it.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class IncludeRewardWithdrawalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView progressCardView;

  @NonNull
  public final FontBoldTextView progressText;

  @NonNull
  public final FontMediumTextView progressValueText;

  @NonNull
  public final ProgressBar roundedProgressBar;

  @NonNull
  public final FontMediumTextView withdrawalCurrent;

  /**
   * Filled with the root itself in bind, not a looked-up child.
   */
  @NonNull
  public final LinearLayout withdrawalRoot;

  @NonNull
  public final FontMediumTextView withdrawalText;

  @NonNull
  public final RelativeLayout withdrawalTitle;

  private IncludeRewardWithdrawalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView progressCardView, @NonNull FontBoldTextView progressText,
      @NonNull FontMediumTextView progressValueText, @NonNull ProgressBar roundedProgressBar,
      @NonNull FontMediumTextView withdrawalCurrent, @NonNull LinearLayout withdrawalRoot,
      @NonNull FontMediumTextView withdrawalText, @NonNull RelativeLayout withdrawalTitle) {
    this.rootView = rootView;
    this.progressCardView = progressCardView;
    this.progressText = progressText;
    this.progressValueText = progressValueText;
    this.roundedProgressBar = roundedProgressBar;
    this.withdrawalCurrent = withdrawalCurrent;
    this.withdrawalRoot = withdrawalRoot;
    this.withdrawalText = withdrawalText;
    this.withdrawalTitle = withdrawalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRewardWithdrawalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRewardWithdrawalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root bind expects; the parent
    // only supplies layout params of its type.
    View root = inflater.inflate(R.layout.include_reward_withdrawal_information, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRewardWithdrawalInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves the failing one in
    // it. If the four progress views are found but withdrawalCurrent is not, withdrawalCurrent is
    // named below.
    missingId: {
      id = R.id.progressCardView;
      CardView progressCardView = ViewBindings.findChildViewById(rootView, id);
      if (progressCardView == null) {
        break missingId;
      }

      id = R.id.progressText;
      FontBoldTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressValueText;
      FontMediumTextView progressValueText = ViewBindings.findChildViewById(rootView, id);
      if (progressValueText == null) {
        break missingId;
      }

      id = R.id.roundedProgressBar;
      ProgressBar roundedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundedProgressBar == null) {
        break missingId;
      }

      id = R.id.withdrawalCurrent;
      FontMediumTextView withdrawalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCurrent == null) {
        break missingId;
      }

      // Cast of the root placed between lookups; a root that is not a LinearLayout throws
      // ClassCastException here before withdrawalText and withdrawalTitle are checked.
      LinearLayout withdrawalRoot = (LinearLayout) rootView;

      id = R.id.withdrawalText;
      FontMediumTextView withdrawalText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalText == null) {
        break missingId;
      }

      id = R.id.withdrawalTitle;
      RelativeLayout withdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTitle == null) {
        break missingId;
      }

      return new IncludeRewardWithdrawalInformationBinding((LinearLayout) rootView,
          progressCardView, progressText, progressValueText, roundedProgressBar, withdrawalCurrent,
          withdrawalRoot, withdrawalText, withdrawalTitle);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message; this
    // line is only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
