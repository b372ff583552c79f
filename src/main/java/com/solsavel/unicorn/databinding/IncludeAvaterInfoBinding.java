/*
 * Gives typed, direct access to the views of the include_avater_info layout. The inflate overloads
 * build that tree and hand its root to bind. bind resolves every required child by id in a fixed
 * order, and either throws on the first one absent or returns the filled instance. The root
 * LinearLayout is stored both as rootView, returned by getRoot, and as the public userRoot, so
 * both name one object.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.AvatarImageView;
import com.solsavel.unicorn.widget.CircleImageView;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontButton;
import com.solsavel.unicorn.widget.GoldImageView;

public final class IncludeAvaterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnWithdraw;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final FontBoldTextView tvBalance;

  @NonNull
  public final GoldImageView tvCoins;

  /**
   * Filled with the root view itself rather than a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout userRoot;

  @NonNull
  public final CircleImageView withdrawalUnread;

  private IncludeAvaterInfoBinding(@NonNull LinearLayout rootView, @NonNull FontButton btnWithdraw,
      @NonNull AvatarImageView ivAvatar, @NonNull FontBoldTextView tvBalance,
      @NonNull GoldImageView tvCoins, @NonNull LinearLayout userRoot,
      @NonNull CircleImageView withdrawalUnread) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.ivAvatar = ivAvatar;
    this.tvBalance = tvBalance;
    this.tvCoins = tvCoins;
    this.userRoot = userRoot;
    this.withdrawalUnread = withdrawalUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAvaterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAvaterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false. The parent is passed only so LayoutInflater can give the root layout
    // params of the parent's type, and bind then receives the layout's own root.
    View root = inflater.inflate(R.layout.include_avater_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAvaterInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves the failing id in it; with btnWithdraw
    // present but ivAvatar absent, the message below names ivAvatar.
    missingId: {
      id = R.id.btnWithdraw;
      FontButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      FontBoldTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      GoldImageView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // before withdrawalUnread is checked.
      LinearLayout userRoot = (LinearLayout) rootView;

      id = R.id.withdrawalUnread;
      CircleImageView withdrawalUnread = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalUnread == null) {
        break missingId;
      }

      return new IncludeAvaterInfoBinding((LinearLayout) rootView, btnWithdraw, ivAvatar,
          tvBalance, tvCoins, userRoot, withdrawalUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
