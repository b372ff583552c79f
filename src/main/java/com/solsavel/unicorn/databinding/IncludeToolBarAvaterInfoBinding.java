/*
 * Holds typed references to the avatar, balance, coins, withdraw button and unread-marker views of
 * a LinearLayout-rooted layout. inflate creates the tree and passes it to bind, which checks each
 * child in order and throws on the first missing id. The root also serves as userRoot.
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

public final class IncludeToolBarAvaterInfoBinding implements ViewBinding {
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
   * This is the same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout userRoot;

  @NonNull
  public final CircleImageView withdrawalUnread;

  private IncludeToolBarAvaterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton btnWithdraw, @NonNull AvatarImageView ivAvatar,
      @NonNull FontBoldTextView tvBalance, @NonNull GoldImageView tvCoins,
      @NonNull LinearLayout userRoot, @NonNull CircleImageView withdrawalUnread) {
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
  public static IncludeToolBarAvaterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolBarAvaterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params, and it returns the
    // layout's root for bind. Attaching, when asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.include_tool_bar_avater_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolBarAvaterInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // The cast falls between the tvCoins and withdrawalUnread lookups, so a root that is not a
      // LinearLayout fails with ClassCastException before withdrawalUnread is checked.
      LinearLayout userRoot = (LinearLayout) rootView;

      id = R.id.withdrawalUnread;
      CircleImageView withdrawalUnread = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalUnread == null) {
        break missingId;
      }

      return new IncludeToolBarAvaterInfoBinding((LinearLayout) rootView, btnWithdraw, ivAvatar,
          tvBalance, tvCoins, userRoot, withdrawalUnread);
    }
    // id holds the first id whose lookup returned null. For instance, if tvBalance is missing, the
    // message names tvBalance, and tvCoins and withdrawalUnread are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
