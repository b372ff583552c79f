/*
 * Binds the item_tab_custom layout, a FrameLayout holding a badge text, a dot view and the tab
 * label, to typed final fields. Both inflate overloads lead into bind, which finds all three
 * children or throws naming the first one absent.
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
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemTabCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView tabBadge;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View tabDot;

  @NonNull
  public final FontBoldTextView tabText;

  private ItemTabCustomBinding(@NonNull FrameLayout rootView, @NonNull FontTextView tabBadge,
      @NonNull View tabDot, @NonNull FontBoldTextView tabText) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabDot = tabDot;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so the returned root is this item,
    // not the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Checks run tabBadge, tabDot, tabText; with tabDot missing the block breaks while id holds
    // R.id.tabDot, and tabText is not searched.
    missingId: {
      id = R.id.tabBadge;
      FontTextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tabDot;
      View tabDot = ViewBindings.findChildViewById(rootView, id);
      if (tabDot == null) {
        break missingId;
      }

      id = R.id.tabText;
      FontBoldTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new ItemTabCustomBinding((FrameLayout) rootView, tabBadge, tabDot, tabText);
    }
    // Only a break leads here; the resource name of the last assigned id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
