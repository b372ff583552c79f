/*
 * Binds dialog_winning, a LinearLayout-rooted layout with a cash text, a congratulations text and
 * a withdrawal container with its text, to typed final fields. inflate builds the tree and passes
 * it to bind. bind looks up the four children in order and returns the binding or throws naming
 * the first missing id.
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
import com.solsavel.unicorn.widget.FontSansBlackTextView;
import com.solsavel.unicorn.widget.GradientStrokeTextView;

public final class DialogWinningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientStrokeTextView cash;

  @NonNull
  public final FontSansBlackTextView tvCongratulations;

  @NonNull
  public final RelativeLayout withdrawalInformation;

  @NonNull
  public final FontBoldTextView withdrawalText;

  private DialogWinningBinding(@NonNull LinearLayout rootView, @NonNull GradientStrokeTextView cash,
      @NonNull FontSansBlackTextView tvCongratulations,
      @NonNull RelativeLayout withdrawalInformation, @NonNull FontBoldTextView withdrawalText) {
    this.rootView = rootView;
    this.cash = cash;
    this.tvCongratulations = tvCongratulations;
    this.withdrawalInformation = withdrawalInformation;
    this.withdrawalText = withdrawalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes layout params. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinningBinding bind(@NonNull View rootView) {
    int id;
    // The label gives the four null checks a single exit; id keeps the failing id for the message
    // below.
    missingId: {
      id = R.id.cash;
      GradientStrokeTextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      FontSansBlackTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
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

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all four lookups succeed.
      return new DialogWinningBinding((LinearLayout) rootView, cash, tvCongratulations,
          withdrawalInformation, withdrawalText);
    }
    // For example, if withdrawalText alone is missing, the first three lookups pass and the
    // message ends in id/withdrawalText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
