/*
 * Binds the item_withdraw_list_accout layout, whose root ConstraintLayout is exposed both as the
 * root and as the rootLayout field, along with a title row, an icon, a bold name and a
 * RecyclerView. inflate builds the tree and passes it to bind; bind checks the four children by id
 * and fails fast on the first one absent.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;

public final class ItemWithdrawListAccoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontBoldTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root view; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout titleLayout;

  private ItemWithdrawListAccoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontBoldTextView name, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView tabIcon,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tabIcon = tabIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawListAccoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawListAccoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is this layout's root, which bind needs; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_withdraw_list_accout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawListAccoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break carries the missing view's id
    // to the exception below.
    missingId: {
      id = R.id.name;
      FontBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the rootLayout view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootLayout and the root passed here are the same ConstraintLayout; a root of another type
      // would already have failed with ClassCastException at the rootLayout cast, after name and
      // recyclerView were found.
      return new ItemWithdrawListAccoutBinding((ConstraintLayout) rootView, name, recyclerView,
          rootLayout, tabIcon, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
