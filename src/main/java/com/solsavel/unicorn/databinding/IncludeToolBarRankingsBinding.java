/*
 * Gives typed access to the views of a RelativeLayout-rooted layout that holds three numbered sets
 * of avatar, avatar-frame, invite-count and name views, plus a single set of ranking fields and a
 * status bar placeholder. inflate builds the tree and calls bind. bind looks up every child by id
 * in declaration order and returns a holder only when all of them are found. The first id that
 * returns null is turned into its resource name and reported in a NullPointerException. Unlike the
 * other bindings here, this one has no nested binding objects, so every field is a plain view.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.AvatarImageView;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.TopInsetView;

public final class IncludeToolBarRankingsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and userRoot refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView btnRule;

  /**
   * flAvatar1–3, ivAvatar1–3, ivAvatarFrame1–3, tvLevelInviteNub1–3 and tvLevelName1–3 are each
   * separate views found by their own numbered ids. A layout that lacks any one of them makes bind
   * throw.
   */
  @NonNull
  public final FrameLayout flAvatar1;

  @NonNull
  public final FrameLayout flAvatar2;

  @NonNull
  public final FrameLayout flAvatar3;

  @NonNull
  public final AvatarImageView ivAvatar1;

  @NonNull
  public final AvatarImageView ivAvatar2;

  @NonNull
  public final AvatarImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatarFrame1;

  @NonNull
  public final ImageView ivAvatarFrame2;

  @NonNull
  public final ImageView ivAvatarFrame3;

  /**
   * Unlike the avatar and name fields, the level icon and the tvRanking fields exist only with the
   * suffix 1, so there is one of each.
   */
  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ConstraintLayout llMissionCriticalCard;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The field is camelCase while its resource id is status_bar_placeholder, so search the layout
   * for the snake-case id, not the field name.
   */
  @NonNull
  public final TopInsetView statusBarPlaceholder;

  @NonNull
  public final FontTextView tvLevelInviteNub1;

  @NonNull
  public final FontTextView tvLevelInviteNub2;

  @NonNull
  public final FontTextView tvLevelInviteNub3;

  @NonNull
  public final FontBoldTextView tvLevelName1;

  @NonNull
  public final FontBoldTextView tvLevelName2;

  @NonNull
  public final FontBoldTextView tvLevelName3;

  @NonNull
  public final FontTextView tvRanking1;

  @NonNull
  public final FontTextView tvRankingGold1;

  @NonNull
  public final FontTextView tvRankingName1;

  @NonNull
  public final FontTextView tvRankingNumber1;

  /**
   * This is the same object as rootView, taken by casting the root after all child lookups have
   * succeeded.
   */
  @NonNull
  public final RelativeLayout userRoot;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private IncludeToolBarRankingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView btnRule, @NonNull FrameLayout flAvatar1, @NonNull FrameLayout flAvatar2,
      @NonNull FrameLayout flAvatar3, @NonNull AvatarImageView ivAvatar1,
      @NonNull AvatarImageView ivAvatar2, @NonNull AvatarImageView ivAvatar3,
      @NonNull ImageView ivAvatarFrame1, @NonNull ImageView ivAvatarFrame2,
      @NonNull ImageView ivAvatarFrame3, @NonNull ImageView ivLevel1,
      @NonNull ConstraintLayout llMissionCriticalCard, @NonNull LinearLayout llTitle,
      @NonNull TopInsetView statusBarPlaceholder, @NonNull FontTextView tvLevelInviteNub1,
      @NonNull FontTextView tvLevelInviteNub2, @NonNull FontTextView tvLevelInviteNub3,
      @NonNull FontBoldTextView tvLevelName1, @NonNull FontBoldTextView tvLevelName2,
      @NonNull FontBoldTextView tvLevelName3, @NonNull FontTextView tvRanking1,
      @NonNull FontTextView tvRankingGold1, @NonNull FontTextView tvRankingName1,
      @NonNull FontTextView tvRankingNumber1, @NonNull RelativeLayout userRoot) {
    this.rootView = rootView;
    this.btnRule = btnRule;
    this.flAvatar1 = flAvatar1;
    this.flAvatar2 = flAvatar2;
    this.flAvatar3 = flAvatar3;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatarFrame1 = ivAvatarFrame1;
    this.ivAvatarFrame2 = ivAvatarFrame2;
    this.ivAvatarFrame3 = ivAvatarFrame3;
    this.ivLevel1 = ivLevel1;
    this.llMissionCriticalCard = llMissionCriticalCard;
    this.llTitle = llTitle;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.tvLevelInviteNub1 = tvLevelInviteNub1;
    this.tvLevelInviteNub2 = tvLevelInviteNub2;
    this.tvLevelInviteNub3 = tvLevelInviteNub3;
    this.tvLevelName1 = tvLevelName1;
    this.tvLevelName2 = tvLevelName2;
    this.tvLevelName3 = tvLevelName3;
    this.tvRanking1 = tvRanking1;
    this.tvRankingGold1 = tvRankingGold1;
    this.tvRankingName1 = tvRankingName1;
    this.tvRankingNumber1 = tvRankingNumber1;
    this.userRoot = userRoot;
  }

  /**
   * Returns RelativeLayout rather than View, which matches the cast bind applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout params from a container.
   */
  @NonNull
  public static IncludeToolBarRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolBarRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params while inflate
    // returns the layout's own root. addView then attaches that root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_tool_bar_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 24 children beneath the root in a fixed order, then casts the root itself. The result
   * is either a binding with every field non-null or a thrown exception.
   */
  @NonNull
  public static IncludeToolBarRankingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id. Only when
    // all lookups succeed is the return inside the block reached.
    missingId: {
      id = R.id.btnRule;
      FontTextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.flAvatar1;
      FrameLayout flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = R.id.flAvatar2;
      FrameLayout flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
        break missingId;
      }

      id = R.id.flAvatar3;
      FrameLayout flAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      AvatarImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      AvatarImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      AvatarImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame1;
      ImageView ivAvatarFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame1 == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame2;
      ImageView ivAvatarFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame2 == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame3;
      ImageView ivAvatarFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame3 == null) {
        break missingId;
      }

      id = R.id.ivLevel1;
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.llMissionCriticalCard;
      ConstraintLayout llMissionCriticalCard = ViewBindings.findChildViewById(rootView, id);
      if (llMissionCriticalCard == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The resource id here is snake case even though every other id in this method is camelCase.
      id = R.id.status_bar_placeholder;
      TopInsetView statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvLevelInviteNub1;
      FontTextView tvLevelInviteNub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInviteNub1 == null) {
        break missingId;
      }

      id = R.id.tvLevelInviteNub2;
      FontTextView tvLevelInviteNub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInviteNub2 == null) {
        break missingId;
      }

      id = R.id.tvLevelInviteNub3;
      FontTextView tvLevelInviteNub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInviteNub3 == null) {
        break missingId;
      }

      id = R.id.tvLevelName1;
      FontBoldTextView tvLevelName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName1 == null) {
        break missingId;
      }

      id = R.id.tvLevelName2;
      FontBoldTextView tvLevelName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName2 == null) {
        break missingId;
      }

      id = R.id.tvLevelName3;
      FontBoldTextView tvLevelName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName3 == null) {
        break missingId;
      }

      id = R.id.tvRanking1;
      FontTextView tvRanking1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking1 == null) {
        break missingId;
      }

      id = R.id.tvRankingGold1;
      FontTextView tvRankingGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingGold1 == null) {
        break missingId;
      }

      id = R.id.tvRankingName1;
      FontTextView tvRankingName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingName1 == null) {
        break missingId;
      }

      id = R.id.tvRankingNumber1;
      FontTextView tvRankingNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNumber1 == null) {
        break missingId;
      }

      // The root is cast only after all 24 child lookups have succeeded. So a root of the wrong
      // type shows up as a ClassCastException, not as a missing-view error, and only once every
      // child exists.
      RelativeLayout userRoot = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as userRoot, which makes the two fields the same
      // object.
      return new IncludeToolBarRankingsBinding((RelativeLayout) rootView, btnRule, flAvatar1,
          flAvatar2, flAvatar3, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatarFrame1, ivAvatarFrame2,
          ivAvatarFrame3, ivLevel1, llMissionCriticalCard, llTitle, statusBarPlaceholder,
          tvLevelInviteNub1, tvLevelInviteNub2, tvLevelInviteNub3, tvLevelName1, tvLevelName2,
          tvLevelName3, tvRanking1, tvRankingGold1, tvRankingName1, tvRankingNumber1, userRoot);
    }
    // For example, if flAvatar2 is missing, flAvatar1 has already been found, id holds
    // R.id.flAvatar2, and the message reports flAvatar2 by its full resource name. Nothing later
    // in the order is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
