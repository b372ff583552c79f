/*
 * Gives typed access to the views of the item_bonus_expiring_soon layout: two plain-font texts, a
 * linear container and two medium-font texts. inflate builds the tree from the layout resource and
 * passes it to bind; bind may also be called directly on an existing tree. bind resolves all five
 * IDs before constructing anything, so an instance exists only when every view was found.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemBonusExpiringSoonBinding implements ViewBinding {
  /**
   * Private root, a RelativeLayout per the cast in bind; getRoot returns it typed as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView intervalTime;

  /**
   * Bound as a LinearLayout; if the intervalTimeLayout ID belongs to another view type, the
   * assignment from findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout intervalTimeLayout;

  @NonNull
  public final FontTextView time;

  @NonNull
  public final FontMediumTextView tvExpiringSoon;

  @NonNull
  public final FontMediumTextView tvExpiringSoonCoins;

  /**
   * Takes views that bind has already checked for null; private, so no other path can build an
   * instance with missing references.
   */
  private ItemBonusExpiringSoonBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView intervalTime, @NonNull LinearLayout intervalTimeLayout,
      @NonNull FontTextView time, @NonNull FontMediumTextView tvExpiringSoon,
      @NonNull FontMediumTextView tvExpiringSoonCoins) {
    this.rootView = rootView;
    this.intervalTime = intervalTime;
    this.intervalTimeLayout = intervalTimeLayout;
    this.time = time;
    this.tvExpiringSoon = tvExpiringSoon;
    this.tvExpiringSoonCoins = tvExpiringSoonCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusExpiringSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusExpiringSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; when attachToParent is true, addView appends it
    // as parent's last child, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bonus_expiring_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusExpiringSoonBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // IDs are checked in declaration order: intervalTime, intervalTimeLayout, time,
    // tvExpiringSoon, tvExpiringSoonCoins. A tree lacking both time and tvExpiringSoon reports
    // only time, because the block is left at the first failure.
    missingId: {
      id = R.id.intervalTime;
      FontTextView intervalTime = ViewBindings.findChildViewById(rootView, id);
      if (intervalTime == null) {
        break missingId;
      }

      id = R.id.intervalTimeLayout;
      LinearLayout intervalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalTimeLayout == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvExpiringSoon;
      FontMediumTextView tvExpiringSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringSoon == null) {
        break missingId;
      }

      id = R.id.tvExpiringSoonCoins;
      FontMediumTextView tvExpiringSoonCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringSoonCoins == null) {
        break missingId;
      }

      // All five references are non-null here, matching the @NonNull fields.
      return new ItemBonusExpiringSoonBinding((RelativeLayout) rootView, intervalTime,
          intervalTimeLayout, time, tvExpiringSoon, tvExpiringSoonCoins);
    }
    // Turns the int ID into its resource name for the exception text, which is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
