/*
 * Binds the item_invite_detail layout: an avatar image, two medium-font texts for commission and
 * earnings, and a username text, all under a LinearLayout. inflate creates the tree and forwards
 * it to bind, which looks up the four views one after another and returns a binding only when all
 * are present. On the first miss it throws a NullPointerException carrying the missing ID's
 * resource name, so no half-filled binding is ever returned.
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
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemInviteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom avatar view; bind requires the ivAvatar ID to resolve to AvatarImageView.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * tvCommission and tvEarn share a type and are told apart only by ID.
   */
  @NonNull
  public final FontMediumTextView tvCommission;

  @NonNull
  public final FontMediumTextView tvEarn;

  @NonNull
  public final FontTextView tvUsername;

  /**
   * Private constructor, fed only by bind.
   */
  private ItemInviteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull FontMediumTextView tvCommission,
      @NonNull FontMediumTextView tvEarn, @NonNull FontTextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCommission = tvCommission;
    this.tvEarn = tvEarn;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is appended to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.item_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteDetailBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // Search order is ivAvatar, tvCommission, tvEarn, tvUsername; for a tree with only the avatar
    // and commission views, id is R.id.tvEarn when the block ends and tvUsername is not tried.
    missingId: {
      id = R.id.ivAvatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      FontMediumTextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      FontMediumTextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      FontTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // All four references are checked non-null here; the root cast requires a LinearLayout.
      return new ItemInviteDetailBinding((LinearLayout) rootView, ivAvatar, tvCommission, tvEarn,
          tvUsername);
    }
    // Builds the message from the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
