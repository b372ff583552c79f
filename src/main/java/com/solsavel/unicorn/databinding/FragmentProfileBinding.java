/*
 * Wraps an inflated fragment_profile tree, rooted at a FrameLayout, in final typed fields for its
 * twelve required children. Callers obtain an instance only through inflate, which always routes
 * to bind, or through bind directly on an existing tree. bind checks ids in field order and stops
 * at the first absent one, throwing with its resource name. Every lookup here yields a plain view,
 * and none of them is a nested binding.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView bg;

  /**
   * Declared only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View copy;

  /**
   * A CardView child found by id, separate from the FrameLayout root.
   */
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

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull AvatarImageView avatar,
      @NonNull FrameLayout back, @NonNull ImageView bg, @NonNull View copy,
      @NonNull CardView itemRoot, @NonNull ImageView ivBack, @NonNull FontBoldButton loginBtn,
      @NonNull RecyclerView menuList, @NonNull FontBoldTextView nickname,
      @NonNull ImageView picCopy, @NonNull FontTextView userId, @NonNull FontTextView version) {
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
    // Returns the FrameLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; parent only shapes the layout params, and the explicit addView
    // attaches when asked, throwing if parent is null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each null test, so a break leaves it at the failing lookup. For
    // example, if nickname is missing, id equals R.id.nickname and picCopy, userId and version are
    // skipped.
    missingId: {
      id = R.id.avatar;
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
      // Being untyped, this lookup fails only when the id is absent, never on class mismatch.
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

      // The resource id is pic_copy while the field is picCopy; the layout id and this reference
      // must stay in step.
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

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, avatar, back, bg, copy, itemRoot,
          ivBack, loginBtn, menuList, nickname, picCopy, userId, version);
    }
    // Only reached by a break, converting the last assigned id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
