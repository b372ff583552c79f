/*
 * Holds typed references to the five child views of the item_my_prize layout, whose top-level view
 * is a ConstraintLayout. Both inflate overloads end in bind, and callers can also pass bind a view
 * that is already inflated. bind looks up every child by id before the private constructor stores
 * them. Each field is final and set once, so a binding exists only when all five views were found.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.CircleImageView;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemMyPrizeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontBoldButton btWithdrawal;

  @NonNull
  public final IconImageView icon;

  @NonNull
  public final FontBoldTextView name;

  @NonNull
  public final FontTextView time;

  @NonNull
  public final CircleImageView withdrawalUnread;

  private ItemMyPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontBoldButton btWithdrawal, @NonNull IconImageView icon,
      @NonNull FontBoldTextView name, @NonNull FontTextView time,
      @NonNull CircleImageView withdrawalUnread) {
    this.rootView = rootView;
    this.btWithdrawal = btWithdrawal;
    this.icon = icon;
    this.name = name;
    this.time = time;
    this.withdrawalUnread = withdrawalUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the view detached, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_my_prize, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; if both icon and time are absent,
      // the exception names icon.
      id = R.id.btWithdrawal;
      FontBoldButton btWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btWithdrawal == null) {
        break missingId;
      }

      id = R.id.icon;
      IconImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      FontBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.withdrawalUnread;
      CircleImageView withdrawalUnread = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalUnread == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type raises ClassCastException here.
      return new ItemMyPrizeBinding((ConstraintLayout) rootView, btWithdrawal, icon, name, time,
          withdrawalUnread);
    }
    // getResourceName yields the full "package:type/entry" form, so a missing time view reports
    // "com.solsavel.unicorn:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
