/*
 * Binds the dialog_checkin_double_reward layout to typed references to its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and returns an instance holding them all, or throws if any is absent. The instance only stores
 * references: callers fill the list, set texts and click handling through the public fields, and
 * add getRoot to a window or parent.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class DialogCheckinDoubleRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkInList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontBoldButton tvMainButtonText;

  @NonNull
  public final FontMediumTextView tvTitle;

  private DialogCheckinDoubleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkInList, @NonNull ImageView ivClose,
      @NonNull FontBoldButton tvMainButtonText, @NonNull FontMediumTextView tvTitle) {
    this.rootView = rootView;
    this.checkInList = checkInList;
    this.ivClose = ivClose;
    this.tvMainButtonText = tvMainButtonText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckinDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the call returns the layout's own
    // root rather than the parent, while a non-null parent still supplies layout params. Attaching
    // is then done by hand, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_checkin_double_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinDoubleRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so the first missing view breaks out with id
    // naming it and skips the rest. For example, with ivClose absent, id stays R.id.ivClose and
    // tvMainButtonText and tvTitle are never searched.
    missingId: {
      id = R.id.checkInList;
      RecyclerView checkInList = ViewBindings.findChildViewById(rootView, id);
      if (checkInList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMainButtonText;
      FontBoldButton tvMainButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainButtonText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogCheckinDoubleRewardBinding((ConstraintLayout) rootView, checkInList, ivClose,
          tvMainButtonText, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
