/*
 * Binds the activity_withdraw_account_list layout: a LinearLayout root with a bottom view, a
 * RecyclerView named list and an included toolbar. inflate builds the tree and defers to bind,
 * which finds the three children in order, turns the toolbar into its own binding and returns them
 * as final public fields.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;

public final class ActivityWithdrawAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LayoutToolbarBinding titleInclude;

  private ActivityWithdrawAccountListBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull RecyclerView list, @NonNull LayoutToolbarBinding titleInclude) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.list = list;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so inflated trees and trees handed straight to bind go
    // through the same checks; addView then attaches the root once if requested.
    View root = inflater.inflate(R.layout.activity_withdraw_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawAccountListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included root is handed to the toolbar binding's bind, so the nested binding works
      // only on the include's subtree; anything it throws propagates out of this bind unchanged
      // and no account-list binding is created.
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      return new ActivityWithdrawAccountListBinding((LinearLayout) rootView, bottom, list,
          binding_titleInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
