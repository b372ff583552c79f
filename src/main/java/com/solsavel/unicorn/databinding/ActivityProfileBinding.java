/*
 * Gives typed access to the children of the profile layout, whose root is a FrameLayout. Both
 * inflate overloads inflate the layout and hand its root to bind, which resolves each required
 * descendant in field order. Only when all are present does bind call the private constructor, so
 * no public field is ever null. The first absent child ends bind with a NullPointerException that
 * names its ID.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.AvatarImageView;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView bg;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View copy;

  @NonNull
  public final CardView itemRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FontBoldButton loginBtn;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final FontBoldTextView nickname;

  @NonNull
  public final ImageView picCopy;

  @NonNull
  public final FontTextView userId;

  @NonNull
  public final FontTextView version;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. The fields are final, so
   * these references never change.
   */
  private ActivityProfileBinding(@NonNull FrameLayout rootView, @NonNull AvatarImageView avatar,
      @NonNull FrameLayout back, @NonNull ImageView bg, @NonNull View copy,
      @NonNull CardView itemRoot, @NonNull ImageView ivBack, @NonNull FontBoldButton loginBtn,
      @NonNull RecyclerView menuList, @NonNull FontBoldTextView nickname, @NonNull ImageView picCopy,
      @NonNull FontTextView userId, @NonNull FontTextView version) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.bg = bg;
    this.copy = copy;
    this.itemRoot = itemRoot;
    this.ivBack = ivBack;
    this.loginBtn = loginBtn;
    this.menuList = menuList;
    this.nickname = nickname;
    this.picCopy = picCopy;
    this.userId = userId;
    this.version = version;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // requires. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true and parent is null, this throws NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the failed ID. Lookups
    // follow the field order, so when several children are absent, only the earliest in that order
    // is named.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView. Its result is cast to the declared type on
      // assignment, so a view with this ID but another class throws ClassCastException instead of
      // taking the missing-ID path.
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.copy;
      View copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.itemRoot;
      CardView itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      FontBoldButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.menuList;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.nickname;
      FontBoldTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The XML ID is pic_copy while the field is picCopy, so an absent view is reported under
      // pic_copy.
      id = R.id.pic_copy;
      ImageView picCopy = ViewBindings.findChildViewById(rootView, id);
      if (picCopy == null) {
        break missingId;
      }

      id = R.id.userId;
      FontTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.version;
      FontTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a root of another type
      // surfaces as ClassCastException.
      return new ActivityProfileBinding((FrameLayout) rootView, avatar, back, bg, copy, itemRoot,
          ivBack, loginBtn, menuList, nickname, picCopy, userId, version);
    }
    // For example, if every lookup through menuList succeeds but nickname is absent, id equals
    // R.id.nickname, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
