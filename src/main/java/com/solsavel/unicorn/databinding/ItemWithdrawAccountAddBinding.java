/*
 * Wraps the views of the item_withdraw_account_add layout in one holder: inflate builds the tree
 * from that layout and passes its root to bind, which looks up the two required children by id.
 * bind also works on a tree inflated elsewhere, provided its root is a LinearLayout.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemWithdrawAccountAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvAddBank;

  @NonNull
  public final ImageView tvAddImage;

  private ItemWithdrawAccountAddBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvAddBank, @NonNull ImageView tvAddImage) {
    this.rootView = rootView;
    this.tvAddBank = tvAddBank;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own root rather than parent;
    // attaching is done by hand afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_withdraw_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAccountAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first view
    // not found, which the exception below reports by resource name.
    missingId: {
      id = R.id.tvAddBank;
      FontTextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBank == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      ImageView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      return new ItemWithdrawAccountAddBinding((LinearLayout) rootView, tvAddBank, tvAddImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
