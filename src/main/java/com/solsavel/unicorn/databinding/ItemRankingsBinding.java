/*
 * Binds the item_rankings layout, a LinearLayout root with five required children: an
 * AvatarImageView and four bold text views for coin count, invite count, ranking and username.
 * Both inflate overloads hand the new view to bind, which resolves every child by id in
 * declaration order before the private constructor stores them. A missing child causes a
 * NullPointerException naming that id, so a returned binding always has all five views.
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
import com.solsavel.unicorn.widget.FontBoldTextView;

public final class ItemRankingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as an AvatarImageView; a layout element of an unrelated view class under this id
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AvatarImageView tvAvatar;

  @NonNull
  public final FontBoldTextView tvCoinNum;

  @NonNull
  public final FontBoldTextView tvInviteNum;

  @NonNull
  public final FontBoldTextView tvRanking;

  @NonNull
  public final FontBoldTextView tvUsername;

  private ItemRankingsBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView tvAvatar,
      @NonNull FontBoldTextView tvCoinNum, @NonNull FontBoldTextView tvInviteNum,
      @NonNull FontBoldTextView tvRanking, @NonNull FontBoldTextView tvUsername) {
    this.rootView = rootView;
    this.tvAvatar = tvAvatar;
    this.tvCoinNum = tvCoinNum;
    this.tvInviteNum = tvInviteNum;
    this.tvRanking = tvRanking;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which bind searches and casts.
    View root = inflater.inflate(R.layout.item_rankings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run avatar first and username last; with tvCoinNum and tvRanking both missing, only
      // tvCoinNum is reported.
      id = R.id.tvAvatar;
      AvatarImageView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      FontBoldTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvInviteNum;
      FontBoldTextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      FontBoldTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      FontBoldTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRankingsBinding((LinearLayout) rootView, tvAvatar, tvCoinNum, tvInviteNum,
          tvRanking, tvUsername);
    }
    // A missing username, for example, yields "Missing required view with ID:
    // com.solsavel.unicorn:id/tvUsername".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
