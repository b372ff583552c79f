/*
 * Binds the dialog_lottery layout to typed references to three text views and one RelativeLayout
 * container. The inflate overloads build the tree and pass its root to bind. bind finds each view
 * by id in a fixed order and returns an instance only when all four exist. Otherwise it throws
 * NullPointerException naming the first missing id. The instance holds references only; callers
 * set texts and visibility through the fields and show getRoot.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontSansBlackTextView;

public final class DialogLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontSansBlackTextView tvCongratulations;

  @NonNull
  public final FontMediumTextView tvOpportunity;

  /**
   * A container rather than a text view, yet required like the others: a layout without this id
   * fails to bind.
   */
  @NonNull
  public final RelativeLayout withdrawalInformation;

  @NonNull
  public final FontBoldTextView withdrawalText;

  private DialogLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull FontSansBlackTextView tvCongratulations, @NonNull FontMediumTextView tvOpportunity,
      @NonNull RelativeLayout withdrawalInformation, @NonNull FontBoldTextView withdrawalText) {
    this.rootView = rootView;
    this.tvCongratulations = tvCongratulations;
    this.tvOpportunity = tvOpportunity;
    this.withdrawalInformation = withdrawalInformation;
    this.withdrawalText = withdrawalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the layout root comes back. It is added to the
    // parent afterwards, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its null check. For example, if tvCongratulations and tvOpportunity
    // are found but withdrawalInformation is not, the break leaves id at
    // R.id.withdrawalInformation and withdrawalText is never searched.
    missingId: {
      id = R.id.tvCongratulations;
      FontSansBlackTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvOpportunity;
      FontMediumTextView tvOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunity == null) {
        break missingId;
      }

      id = R.id.withdrawalInformation;
      RelativeLayout withdrawalInformation = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInformation == null) {
        break missingId;
      }

      id = R.id.withdrawalText;
      FontBoldTextView withdrawalText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogLotteryBinding((LinearLayout) rootView, tvCongratulations, tvOpportunity,
          withdrawalInformation, withdrawalText);
    }
    // The exception message uses the package:type/entry resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
