/*
 * Gives typed, direct access to the views of the include_main_top layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands its root to bind, which checks seven
 * children by id in order. It throws naming the first absent one, and otherwise returns an
 * instance. The root is stored twice, as the private rootView returned by getRoot and as the
 * public userRoot, so both refer to one object.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.AvatarImageView;
import com.solsavel.unicorn.widget.CircleImageView;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.GoldImageView;
import com.solsavel.unicorn.widget.IconImageView;

public final class IncludeMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView appleWithdrawalUnread;

  /**
   * Typed as a FrameLayout here, whereas IncludeAvaterInfoBinding types its btnWithdraw as a
   * FontButton, so code shared between the two cannot assume one type.
   */
  @NonNull
  public final FrameLayout btnWithdraw;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final IconImageView ivCustomerService;

  @NonNull
  public final FontBoldTextView tvBalance;

  @NonNull
  public final GoldImageView tvCoins;

  /**
   * Assigned the root itself in bind rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout userRoot;

  @NonNull
  public final CircleImageView withdrawalUnread;

  private IncludeMainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView appleWithdrawalUnread, @NonNull FrameLayout btnWithdraw,
      @NonNull AvatarImageView ivAvatar, @NonNull IconImageView ivCustomerService,
      @NonNull FontBoldTextView tvBalance, @NonNull GoldImageView tvCoins,
      @NonNull ConstraintLayout userRoot, @NonNull CircleImageView withdrawalUnread) {
    this.rootView = rootView;
    this.appleWithdrawalUnread = appleWithdrawalUnread;
    this.btnWithdraw = btnWithdraw;
    this.ivAvatar = ivAvatar;
    this.ivCustomerService = ivCustomerService;
    this.tvBalance = tvBalance;
    this.tvCoins = tvCoins;
    this.userRoot = userRoot;
    this.withdrawalUnread = withdrawalUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root that bind needs; the parent
    // only supplies fitting layout params.
    View root = inflater.inflate(R.layout.include_main_top, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id behind. With
    // appleWithdrawalUnread and btnWithdraw found but ivAvatar absent, the message names ivAvatar
    // and no later view is checked.
    missingId: {
      id = R.id.appleWithdrawalUnread;
      CircleImageView appleWithdrawalUnread = ViewBindings.findChildViewById(rootView, id);
      if (appleWithdrawalUnread == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      FrameLayout btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      IconImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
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

      // A cast, not a lookup, done before withdrawalUnread is checked; a root of another type
      // throws ClassCastException here.
      ConstraintLayout userRoot = (ConstraintLayout) rootView;

      id = R.id.withdrawalUnread;
      CircleImageView withdrawalUnread = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalUnread == null) {
        break missingId;
      }

      return new IncludeMainTopBinding((ConstraintLayout) rootView, appleWithdrawalUnread,
          btnWithdraw, ivAvatar, ivCustomerService, tvBalance, tvCoins, userRoot,
          withdrawalUnread);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
