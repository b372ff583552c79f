/*
 * Gives typed access to the item_invite_tab_custom layout: a badge text, a dot view and the tab
 * label, under a RelativeLayout root. inflate and bind follow the same path as the other bindings:
 * build or receive the tree, resolve every ID in order, and throw on the first one that cannot be
 * found.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemInviteTabCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView tabBadge;

  /**
   * A bare View, so a view of any type with the tabDot ID satisfies bind.
   */
  @NonNull
  public final View tabDot;

  @NonNull
  public final FontBoldTextView tabText;

  /**
   * Private; bind supplies views it has already checked.
   */
  private ItemInviteTabCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView tabBadge, @NonNull View tabDot, @NonNull FontBoldTextView tabText) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabDot = tabDot;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so bind receives the tab root itself; parent must be set
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteTabCustomBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // tabBadge, tabDot and tabText are searched in that order; id records the current one, so a
    // missing tabDot produces a message naming tabDot.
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

      // The root cast requires a RelativeLayout.
      return new ItemInviteTabCustomBinding((RelativeLayout) rootView, tabBadge, tabDot, tabText);
    }
    // Resource name of the missing ID, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
