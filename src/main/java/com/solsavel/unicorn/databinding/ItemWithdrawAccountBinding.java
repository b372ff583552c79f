/*
 * Holds the views of one item_withdraw_account row: its root LinearLayout and five children found
 * by id. Both inflate forms build the tree from that layout and route it through bind, and the
 * constructor is private, so every instance comes from bind with all five children present. A
 * missing child makes bind throw rather than return a partial holder.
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
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final FontTextView failureReason;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final FontTextView tvAccountNumber;

  @NonNull
  public final FontTextView tvAccountType;

  private ItemWithdrawAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnDelete, @NonNull FontTextView failureReason,
      @NonNull ImageView ivBankIcon, @NonNull FontTextView tvAccountNumber,
      @NonNull FontTextView tvAccountType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.failureReason = failureReason;
    this.ivBankIcon = ivBankIcon;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached, with no parent to size its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own root view; the add is
    // done separately, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; because id is reassigned just before
    // each one, the break leaves it holding the missing view's id, e.g. with btnDelete present and
    // failureReason absent it holds R.id.failureReason.
    missingId: {
      id = R.id.btnDelete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.failureReason;
      FontTextView failureReason = ViewBindings.findChildViewById(rootView, id);
      if (failureReason == null) {
        break missingId;
      }

      id = R.id.ivBankIcon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      FontTextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      FontTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ItemWithdrawAccountBinding((LinearLayout) rootView, btnDelete, failureReason,
          ivBankIcon, tvAccountNumber, tvAccountType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
