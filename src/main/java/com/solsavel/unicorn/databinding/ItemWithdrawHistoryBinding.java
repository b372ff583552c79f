/*
 * Binds one item_withdraw_history entry, whose root is a FrameLayout, to nine children found by
 * id, among them a LinearLayout named amount and custom icon and text widgets. inflate creates the
 * tree from that layout and hands the root to bind; bind checks every child in turn and builds the
 * holder only when all nine exist. The private constructor keeps bind as the only source of
 * instances, so every field of a holder is non-null.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout amount;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final IconImageView ivCustomerService;

  @NonNull
  public final FontTextView tvAccountId;

  @NonNull
  public final FontBoldTextView tvAmount;

  @NonNull
  public final FontTextView tvOrderNumber;

  @NonNull
  public final FontTextView tvStatus;

  @NonNull
  public final FontTextView tvTime;

  private ItemWithdrawHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout amount,
      @NonNull ImageView ivAccountIcon, @NonNull ImageView ivCopy,
      @NonNull IconImageView ivCustomerService, @NonNull FontTextView tvAccountId,
      @NonNull FontBoldTextView tvAmount, @NonNull FontTextView tvOrderNumber,
      @NonNull FontTextView tvStatus, @NonNull FontTextView tvTime) {
    this.rootView = rootView;
    this.amount = amount;
    this.ivAccountIcon = ivAccountIcon;
    this.ivCopy = ivCopy;
    this.ivCustomerService = ivCustomerService;
    this.tvAccountId = tvAccountId;
    this.tvAmount = tvAmount;
    this.tvOrderNumber = tvOrderNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's root view and can be handed
    // to bind; when attachToParent is true it is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups share one exit: each sets id first and breaks on null, so the exception
    // after the block names the first absent view. For example, if only tvStatus is missing, the
    // first seven lookups succeed and id ends as R.id.tvStatus.
    missingId: {
      id = R.id.amount;
      LinearLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.ivAccountIcon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      IconImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.tvAccountId;
      FontTextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      FontBoldTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      FontTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      FontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine were found; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ItemWithdrawHistoryBinding((FrameLayout) rootView, amount, ivAccountIcon, ivCopy,
          ivCustomerService, tvAccountId, tvAmount, tvOrderNumber, tvStatus, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
