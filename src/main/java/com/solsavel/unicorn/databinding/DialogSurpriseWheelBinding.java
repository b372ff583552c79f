/*
 * Binds the dialog_surprise_wheel layout, whose root is a LinearLayout, to typed fields for its
 * wheel, winner text, spin container and title text. inflate builds the tree and passes it to
 * bind. bind looks up the four children in turn and either returns the populated binding or throws
 * naming the first missing id.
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
import com.solsavel.unicorn.widget.FontSansBlackTextView;
import com.solsavel.unicorn.widget.LuckyWheel;

public final class DialogSurpriseWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuckyWheel luckyWheel;

  @NonNull
  public final FontSansBlackTextView luckyWinner;

  @NonNull
  public final RelativeLayout tvSpin;

  @NonNull
  public final FontSansBlackTextView tvSurpriseWheel;

  private DialogSurpriseWheelBinding(@NonNull LinearLayout rootView,
      @NonNull LuckyWheel luckyWheel, @NonNull FontSansBlackTextView luckyWinner,
      @NonNull RelativeLayout tvSpin, @NonNull FontSansBlackTextView tvSurpriseWheel) {
    this.rootView = rootView;
    this.luckyWheel = luckyWheel;
    this.luckyWinner = luckyWinner;
    this.tvSpin = tvSpin;
    this.tvSurpriseWheel = tvSurpriseWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurpriseWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurpriseWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only supplies layout params.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_surprise_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurpriseWheelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, so the code
    // after the block can name it.
    missingId: {
      id = R.id.luckyWheel;
      LuckyWheel luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }

      id = R.id.luckyWinner;
      FontSansBlackTextView luckyWinner = ViewBindings.findChildViewById(rootView, id);
      if (luckyWinner == null) {
        break missingId;
      }

      id = R.id.tvSpin;
      RelativeLayout tvSpin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpin == null) {
        break missingId;
      }

      id = R.id.tvSurpriseWheel;
      FontSansBlackTextView tvSurpriseWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurpriseWheel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though all four children were found.
      return new DialogSurpriseWheelBinding((LinearLayout) rootView, luckyWheel, luckyWinner,
          tvSpin, tvSurpriseWheel);
    }
    // For example, if tvSpin is absent the checks stop there and the message names id/tvSpin;
    // tvSurpriseWheel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
