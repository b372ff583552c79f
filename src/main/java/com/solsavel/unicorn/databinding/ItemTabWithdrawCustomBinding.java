/*
 * Binds the item_tab_withdraw_custom layout to a FrameLayout root and its single tab text view,
 * found once in bind and held in a final field.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class ItemTabWithdrawCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontMediumTextView tabText;

  private ItemTabWithdrawCustomBinding(@NonNull FrameLayout rootView,
      @NonNull FontMediumTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabWithdrawCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabWithdrawCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately so inflate still returns the item root; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_tab_withdraw_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabWithdrawCustomBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    // With one required view the block has a single exit: either tabText is found and the binding
    // is returned, or id stays R.id.tabText for the message below.
    missingId: {
      id = R.id.tabText;
      FontMediumTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ItemTabWithdrawCustomBinding((FrameLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
