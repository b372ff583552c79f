/*
 * Gives typed access to the children of the offer-detail layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each required descendant in a fixed order and wraps the included share item in its own
 * binding. It takes the root itself by cast, not by lookup. The private constructor runs only
 * after every step succeeds, so each public field is non-null. The first failed lookup ends bind
 * with a NullPointerException whose message names the missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontButton;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ActivityOfferDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FontBoldTextView averageReward;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final CardView backBg;

  @NonNull
  public final ImageView backPic;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FontBoldButton btnPlayEarnBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FontTextView desc;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final ConstraintLayout headRoot;

  @NonNull
  public final IconImageView icon;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final FontBoldButton infoSubmit;

  @NonNull
  public final IconImageView ivCustomerService;

  @NonNull
  public final FontBoldTextView name;

  @NonNull
  public final FontButton refresh;

  @NonNull
  public final LinearLayout rewardRoot;

  @NonNull
  public final FontTextView rewardTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding, not a View. Its root is the child found under R.id.shareItemInclude.
   */
  @NonNull
  public final IncludeItemOfferDetailShareBinding shareItemInclude;

  /**
   * Refers to the same SwipeRefreshLayout as rootView, because bind fills both from the one root
   * it was given.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View taskDot;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final LinearLayout taskRoot;

  @NonNull
  public final FontBoldTextView taskTitle;

  @NonNull
  public final FontBoldTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvDemoContent;

  /**
   * Only bind calls this constructor, and only once all lookups have succeeded. It just stores
   * each reference, and the fields are final, so they never change afterward.
   */
  private ActivityOfferDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FontBoldTextView averageReward,
      @NonNull FrameLayout back, @NonNull CardView backBg, @NonNull ImageView backPic,
      @NonNull LinearLayout bottomBar, @NonNull FontBoldButton btnPlayEarnBottom,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FontTextView desc,
      @NonNull CardView detailCard, @NonNull ConstraintLayout headRoot, @NonNull IconImageView icon,
      @NonNull ImageView imgBanner, @NonNull FontBoldButton infoSubmit,
      @NonNull IconImageView ivCustomerService, @NonNull FontBoldTextView name,
      @NonNull FontButton refresh, @NonNull LinearLayout rewardRoot,
      @NonNull FontTextView rewardTitle, @NonNull NestedScrollView scrollView,
      @NonNull IncludeItemOfferDetailShareBinding shareItemInclude,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View taskDot,
      @NonNull RecyclerView taskList, @NonNull LinearLayout taskRoot,
      @NonNull FontBoldTextView taskTitle, @NonNull FontBoldTextView title, @NonNull Toolbar toolbar,
      @NonNull FontTextView tvDemoContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.averageReward = averageReward;
    this.back = back;
    this.backBg = backBg;
    this.backPic = backPic;
    this.bottomBar = bottomBar;
    this.btnPlayEarnBottom = btnPlayEarnBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.desc = desc;
    this.detailCard = detailCard;
    this.headRoot = headRoot;
    this.icon = icon;
    this.imgBanner = imgBanner;
    this.infoSubmit = infoSubmit;
    this.ivCustomerService = ivCustomerService;
    this.name = name;
    this.refresh = refresh;
    this.rewardRoot = rewardRoot;
    this.rewardTitle = rewardTitle;
    this.scrollView = scrollView;
    this.shareItemInclude = shareItemInclude;
    this.swipeRefresh = swipeRefresh;
    this.taskDot = taskDot;
    this.taskList = taskList;
    this.taskRoot = taskRoot;
    this.taskTitle = taskTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDemoContent = tvDemoContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params generated from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // requires. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_offer_detail, parent, false);
    // If attachToParent is true but parent is null, this throws NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before its lookup. A break jumps past the block with id still holding
    // the ID that failed, which the code after the block turns into the message.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with this ID but a different
      // class throws ClassCastException rather than taking the missing-ID path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.averageReward;
      FontBoldTextView averageReward = ViewBindings.findChildViewById(rootView, id);
      if (averageReward == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backBg;
      CardView backBg = ViewBindings.findChildViewById(rootView, id);
      if (backBg == null) {
        break missingId;
      }

      id = R.id.backPic;
      ImageView backPic = ViewBindings.findChildViewById(rootView, id);
      if (backPic == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnPlayEarnBottom;
      FontBoldButton btnPlayEarnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayEarnBottom == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.desc;
      FontTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detailCard;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.headRoot;
      ConstraintLayout headRoot = ViewBindings.findChildViewById(rootView, id);
      if (headRoot == null) {
        break missingId;
      }

      id = R.id.icon;
      IconImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.infoSubmit;
      FontBoldButton infoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (infoSubmit == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      IconImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.name;
      FontBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refresh;
      FontButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rewardRoot;
      LinearLayout rewardRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardRoot == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      FontTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Found as a plain View because the binding needs only the included layout's root, which the
      // next step wraps.
      id = R.id.shareItemInclude;
      View shareItemInclude = ViewBindings.findChildViewById(rootView, id);
      if (shareItemInclude == null) {
        break missingId;
      }
      // The nested bind runs before taskDot and the later IDs are checked, so anything it throws
      // surfaces before their lookups.
      IncludeItemOfferDetailShareBinding binding_shareItemInclude = IncludeItemOfferDetailShareBinding.bind(shareItemInclude);

      // The root is taken directly because findChildViewById does not match rootView itself. The
      // cast sits mid-sequence, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before taskDot through tvDemoContent are looked up.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.taskDot;
      View taskDot = ViewBindings.findChildViewById(rootView, id);
      if (taskDot == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.taskRoot;
      LinearLayout taskRoot = ViewBindings.findChildViewById(rootView, id);
      if (taskRoot == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      FontBoldTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.title;
      FontBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDemoContent;
      FontTextView tvDemoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefresh, so both fields hold
      // one object.
      return new ActivityOfferDetailBinding((SwipeRefreshLayout) rootView, appBar, averageReward,
          back, backBg, backPic, bottomBar, btnPlayEarnBottom, collapsingToolbar, desc, detailCard,
          headRoot, icon, imgBanner, infoSubmit, ivCustomerService, name, refresh, rewardRoot,
          rewardTitle, scrollView, binding_shareItemInclude, swipeRefresh, taskDot, taskList,
          taskRoot, taskTitle, title, toolbar, tvDemoContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if every
    // lookup through title succeeds but toolbar is absent, id equals R.id.toolbar, and the message
    // ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
