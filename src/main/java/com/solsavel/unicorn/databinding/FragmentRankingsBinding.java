/*
 * Holds typed references to the children of an inflated fragment_rankings tree, rooted at a
 * RelativeLayout. inflate creates the tree and delegates to bind, which looks up fourteen ids in a
 * fixed order and constructs the holder only when all are present. Two of them (myRankings and
 * rankingsInfo) are included layouts, and each is bound at once through its own binding class, so
 * their inner views are validated during the same call. The first absent id ends the checks and is
 * reported by resource name in a NullPointerException.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontTextView;

public final class FragmentRankingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Nested binding over an included row layout, reached through its own fields rather than as a
   * plain view.
   */
  @NonNull
  public final ItemRankingsBinding myRankings;

  /**
   * Nested binding for the included rankings toolbar layout.
   */
  @NonNull
  public final IncludeToolBarRankingsBinding rankingsInfo;

  /**
   * A RelativeLayout child found by id, not the root that getRoot returns, though both share the
   * class.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvRankings;

  /**
   * Typed as LinearLayout despite its name; the actual Toolbar is topbar.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final Toolbar topbar;

  @NonNull
  public final FontTextView tvRanking;

  @NonNull
  public final FontTextView tvRankingGold;

  @NonNull
  public final FontTextView tvRankingName;

  @NonNull
  public final FontTextView tvRankingNumber;

  /**
   * An ImageView, so only an image view may carry this id or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTopView;

  private FragmentRankingsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout llTitle,
      @NonNull ItemRankingsBinding myRankings, @NonNull IncludeToolBarRankingsBinding rankingsInfo,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvRankings,
      @NonNull LinearLayout toolbar, @NonNull Toolbar topbar, @NonNull FontTextView tvRanking,
      @NonNull FontTextView tvRankingGold, @NonNull FontTextView tvRankingName,
      @NonNull FontTextView tvRankingNumber, @NonNull ImageView tvTopView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.llTitle = llTitle;
    this.myRankings = myRankings;
    this.rankingsInfo = rankingsInfo;
    this.rootLayout = rootLayout;
    this.rvRankings = rvRankings;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.tvRanking = tvRanking;
    this.tvRankingGold = tvRankingGold;
    this.tvRankingName = tvRankingName;
    this.tvRankingNumber = tvRankingNumber;
    this.tvTopView = tvTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root supplied to bind.
    return rootView;
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout params, and addView attaches on
    // request, throwing if parent is null.
    View root = inflater.inflate(R.layout.fragment_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each test, a break always leaves it pointing at the missing
    // view. If rvRankings were absent, id would be R.id.rvRankings and the seven later lookups
    // would not run.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.myRankings;
      View myRankings = ViewBindings.findChildViewById(rootView, id);
      if (myRankings == null) {
        break missingId;
      }
      // Binding the include right away means a missing view inside it throws from this call,
      // carrying the inner id rather than an outer one.
      ItemRankingsBinding binding_myRankings = ItemRankingsBinding.bind(myRankings);

      id = R.id.rankingsInfo;
      View rankingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankingsInfo == null) {
        break missingId;
      }
      // Same immediate nested bind as myRankings, applied to the toolbar include.
      IncludeToolBarRankingsBinding binding_rankingsInfo = IncludeToolBarRankingsBinding.bind(rankingsInfo);

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rvRankings;
      RecyclerView rvRankings = ViewBindings.findChildViewById(rootView, id);
      if (rvRankings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Typed through the androidx appcompat Toolbar import, so a platform toolbar under this id
      // would fail the implicit cast.
      Toolbar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      FontTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvRankingGold;
      FontTextView tvRankingGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingGold == null) {
        break missingId;
      }

      id = R.id.tvRankingName;
      FontTextView tvRankingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingName == null) {
        break missingId;
      }

      id = R.id.tvRankingNumber;
      FontTextView tvRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      id = R.id.tvTopView;
      ImageView tvTopView = ViewBindings.findChildViewById(rootView, id);
      if (tvTopView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentRankingsBinding((RelativeLayout) rootView, appBar, collapsingToolbar,
          llTitle, binding_myRankings, binding_rankingsInfo, rootLayout, rvRankings, toolbar,
          topbar, tvRanking, tvRankingGold, tvRankingName, tvRankingNumber, tvTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message ends with the
    // full resource name of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
