/*
 * Holds typed references to the activity_main layout under a ConstraintLayout root: a ViewPager2,
 * a LinearLayout, four tab ImageViews and one more ImageView, a FloatingView, a FrameLayout, a
 * CircleImageView, and an included layout wrapped in DialogTipsBottomBinding. The inflate
 * overloads produce the tree, and bind fills all eleven fields from it in the same order as the
 * constructor's parameters. The instance exists only if every lookup succeeds.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.CircleImageView;
import com.solsavel.unicorn.widget.FloatingView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout advertisingClick;

  @NonNull
  public final LinearLayout bottomNavBar;

  @NonNull
  public final ImageView imageViewFl;

  @NonNull
  public final FloatingView interactiveAdvertising;

  @NonNull
  public final ImageView tabGame;

  @NonNull
  public final ImageView tabHome;

  @NonNull
  public final ImageView tabInvite;

  @NonNull
  public final ImageView tabPlantingTrees;

  /**
   * Wraps the included layout, so its inner views are reached through this binding rather than as
   * fields here.
   */
  @NonNull
  public final DialogTipsBottomBinding tipsRootInclude;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircleImageView withdrawalUnread;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout advertisingClick, @NonNull LinearLayout bottomNavBar,
      @NonNull ImageView imageViewFl, @NonNull FloatingView interactiveAdvertising,
      @NonNull ImageView tabGame, @NonNull ImageView tabHome, @NonNull ImageView tabInvite,
      @NonNull ImageView tabPlantingTrees, @NonNull DialogTipsBottomBinding tipsRootInclude,
      @NonNull ViewPager2 viewPager, @NonNull CircleImageView withdrawalUnread) {
    this.rootView = rootView;
    this.advertisingClick = advertisingClick;
    this.bottomNavBar = bottomNavBar;
    this.imageViewFl = imageViewFl;
    this.interactiveAdvertising = interactiveAdvertising;
    this.tabGame = tabGame;
    this.tabHome = tabHome;
    this.tabInvite = tabInvite;
    this.tabPlantingTrees = tabPlantingTrees;
    this.tipsRootInclude = tipsRootInclude;
    this.viewPager = viewPager;
    this.withdrawalUnread = withdrawalUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; the explicit addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the alphabetical order of the field names, and a null result breaks out with
    // id set to that lookup's id.
    missingId: {
      // The resource id advertising_click fills the camelCase field advertisingClick, and the
      // other snake_case ids map to their fields the same way.
      id = R.id.advertising_click;
      FrameLayout advertisingClick = ViewBindings.findChildViewById(rootView, id);
      if (advertisingClick == null) {
        break missingId;
      }

      id = R.id.bottom_nav_bar;
      LinearLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.imageViewFl;
      ImageView imageViewFl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFl == null) {
        break missingId;
      }

      id = R.id.interactive_advertising;
      FloatingView interactiveAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (interactiveAdvertising == null) {
        break missingId;
      }

      id = R.id.tab_game;
      ImageView tabGame = ViewBindings.findChildViewById(rootView, id);
      if (tabGame == null) {
        break missingId;
      }

      id = R.id.tab_home;
      ImageView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_invite;
      ImageView tabInvite = ViewBindings.findChildViewById(rootView, id);
      if (tabInvite == null) {
        break missingId;
      }

      id = R.id.tab_planting_trees;
      ImageView tabPlantingTrees = ViewBindings.findChildViewById(rootView, id);
      if (tabPlantingTrees == null) {
        break missingId;
      }

      id = R.id.tipsRootInclude;
      View tipsRootInclude = ViewBindings.findChildViewById(rootView, id);
      if (tipsRootInclude == null) {
        break missingId;
      }
      // The include is wrapped in DialogTipsBottomBinding right after its lookup, before
      // view_pager is checked.
      DialogTipsBottomBinding binding_tipsRootInclude = DialogTipsBottomBinding.bind(tipsRootInclude);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.withdrawalUnread;
      CircleImageView withdrawalUnread = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalUnread == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed; the cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new ActivityMainBinding((ConstraintLayout) rootView, advertisingClick, bottomNavBar,
          imageViewFl, interactiveAdvertising, tabGame, tabHome, tabInvite, tabPlantingTrees,
          binding_tipsRootInclude, viewPager, withdrawalUnread);
    }
    // With every view up to tab_planting_trees found but tipsRootInclude absent, id is
    // R.id.tipsRootInclude and the message ends with its resource name, and the lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
