/*
 * Gives typed access to the views of the home screen layout. Callers get an instance either from
 * inflate, which inflates R.layout.fragment_home and then delegates, or from bind on a view that
 * is already inflated. bind looks up each view by ID in a fixed order and stops at the first one
 * it cannot find, throwing with that view's resource name. A binding is only built once every
 * lookup has succeeded. The root view is cast rather than looked up. It is exposed both through
 * getRoot and the swipeRefresh field. The userRootInclude part is wrapped in its own nested
 * binding.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

/**
 * Holds no logic beyond lookup. All fields are final and are assigned once by the private
 * constructor, so an instance never changes which views it points to.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh. It is kept separately so that getRoot can satisfy the
   * ViewBinding contract with the narrowed SwipeRefreshLayout type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This field has the same name as its type. Inside this class, an expression such as CardView.x
   * resolves to this field, because a variable name wins over a type name, while declarations
   * still see the type.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final Guideline ContentGuideBottom;

  @NonNull
  public final Guideline ContentGuideEnd;

  @NonNull
  public final Guideline ContentGuideStart;

  @NonNull
  public final Guideline ContentGuideTop;

  @NonNull
  public final FontMediumTextView adLogo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView coinDetailButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FontTextView headAppAppDownload;

  @NonNull
  public final FontBoldButton headAppBtn;

  @NonNull
  public final FontBoldTextView headAppDownloadSize;

  @NonNull
  public final IconImageView headAppIcon;

  @NonNull
  public final FontBoldTextView headAppName;

  @NonNull
  public final FontBoldTextView headAppReward;

  @NonNull
  public final FontTextView headAppRewardContent;

  @NonNull
  public final FontTextView headAppSize;

  @NonNull
  public final FontBoldTextView headAppStar;

  @NonNull
  public final LinearLayout headContent;

  @NonNull
  public final LinearLayout headIndicator;

  @NonNull
  public final FontTextView headName;

  @NonNull
  public final IconImageView headRefresh;

  @NonNull
  public final FontTextView headTitle;

  @NonNull
  public final ViewPager2 headViewPage;

  @NonNull
  public final ImageView iconAdButton;

  @NonNull
  public final ConstraintLayout llMissionCriticalCard;

  @NonNull
  public final ConstraintLayout llTaskCard;

  @NonNull
  public final ImageView rankButton;

  /**
   * Not found by ID: bind fills this field by casting the root it was given, so it is identical to
   * getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding, not a view. The included layout's own children are reached through it, and
   * its root is the view found under R.id.userRootInclude.
   */
  @NonNull
  public final IncludeMainTopBinding userRootInclude;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView withdrawButton;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView CardView,
      @NonNull Guideline ContentGuideBottom, @NonNull Guideline ContentGuideEnd,
      @NonNull Guideline ContentGuideStart, @NonNull Guideline ContentGuideTop,
      @NonNull FontMediumTextView adLogo, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView coinDetailButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull FontTextView headAppAppDownload,
      @NonNull FontBoldButton headAppBtn, @NonNull FontBoldTextView headAppDownloadSize,
      @NonNull IconImageView headAppIcon, @NonNull FontBoldTextView headAppName,
      @NonNull FontBoldTextView headAppReward, @NonNull FontTextView headAppRewardContent,
      @NonNull FontTextView headAppSize, @NonNull FontBoldTextView headAppStar,
      @NonNull LinearLayout headContent, @NonNull LinearLayout headIndicator,
      @NonNull FontTextView headName, @NonNull IconImageView headRefresh,
      @NonNull FontTextView headTitle, @NonNull ViewPager2 headViewPage,
      @NonNull ImageView iconAdButton, @NonNull ConstraintLayout llMissionCriticalCard,
      @NonNull ConstraintLayout llTaskCard, @NonNull ImageView rankButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull IncludeMainTopBinding userRootInclude, @NonNull ViewPager2 viewPager,
      @NonNull ImageView withdrawButton) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.ContentGuideBottom = ContentGuideBottom;
    this.ContentGuideEnd = ContentGuideEnd;
    this.ContentGuideStart = ContentGuideStart;
    this.ContentGuideTop = ContentGuideTop;
    this.adLogo = adLogo;
    this.appBarLayout = appBarLayout;
    this.coinDetailButton = coinDetailButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.headAppAppDownload = headAppAppDownload;
    this.headAppBtn = headAppBtn;
    this.headAppDownloadSize = headAppDownloadSize;
    this.headAppIcon = headAppIcon;
    this.headAppName = headAppName;
    this.headAppReward = headAppReward;
    this.headAppRewardContent = headAppRewardContent;
    this.headAppSize = headAppSize;
    this.headAppStar = headAppStar;
    this.headContent = headContent;
    this.headIndicator = headIndicator;
    this.headName = headName;
    this.headRefresh = headRefresh;
    this.headTitle = headTitle;
    this.headViewPage = headViewPage;
    this.iconAdButton = iconAdButton;
    this.llMissionCriticalCard = llMissionCriticalCard;
    this.llTaskCard = llTaskCard;
    this.rankButton = rankButton;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.userRootInclude = userRootInclude;
    this.viewPager = viewPager;
    this.withdrawButton = withdrawButton;
  }

  /**
   * Returns the view passed to bind. Callers such as a fragment's view-creation step hand this
   * object to the framework as the screen's content.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned tree is detached, and its root
   * layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment enabled it would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attachment is done by hand after inflation, so the root that reaches bind is the layout's
    // own SwipeRefreshLayout in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the SwipeRefreshLayout root of fragment_home. Any other root passes the
   * lookups only if it holds the same IDs, and it then fails at the cast further down.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after the labeled block exits it still names
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Code after the block
    // therefore runs only when some view is missing.
    missingId: {
      id = R.id._card_view;
      // findChildViewById returns null when no descendant of rootView has the ID. Its generic
      // result is cast at this assignment, so a view of the wrong class throws ClassCastException
      // here instead of taking the missing-ID path.
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id._content_guide_bottom;
      Guideline ContentGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (ContentGuideBottom == null) {
        break missingId;
      }

      id = R.id._content_guide_end;
      Guideline ContentGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (ContentGuideEnd == null) {
        break missingId;
      }

      id = R.id._content_guide_start;
      Guideline ContentGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (ContentGuideStart == null) {
        break missingId;
      }

      id = R.id._content_guide_top;
      Guideline ContentGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (ContentGuideTop == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      FontMediumTextView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coinDetailButton;
      ImageView coinDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (coinDetailButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.headAppAppDownload;
      FontTextView headAppAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (headAppAppDownload == null) {
        break missingId;
      }

      id = R.id.headAppBtn;
      FontBoldButton headAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (headAppBtn == null) {
        break missingId;
      }

      id = R.id.headAppDownloadSize;
      FontBoldTextView headAppDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (headAppDownloadSize == null) {
        break missingId;
      }

      id = R.id.head_app_icon;
      IconImageView headAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (headAppIcon == null) {
        break missingId;
      }

      id = R.id.head_app_name;
      FontBoldTextView headAppName = ViewBindings.findChildViewById(rootView, id);
      if (headAppName == null) {
        break missingId;
      }

      id = R.id.headAppReward;
      FontBoldTextView headAppReward = ViewBindings.findChildViewById(rootView, id);
      if (headAppReward == null) {
        break missingId;
      }

      id = R.id.headAppRewardContent;
      FontTextView headAppRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (headAppRewardContent == null) {
        break missingId;
      }

      id = R.id.headAppSize;
      FontTextView headAppSize = ViewBindings.findChildViewById(rootView, id);
      if (headAppSize == null) {
        break missingId;
      }

      id = R.id.headAppStar;
      FontBoldTextView headAppStar = ViewBindings.findChildViewById(rootView, id);
      if (headAppStar == null) {
        break missingId;
      }

      id = R.id.head_content;
      LinearLayout headContent = ViewBindings.findChildViewById(rootView, id);
      if (headContent == null) {
        break missingId;
      }

      id = R.id.head_indicator;
      LinearLayout headIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headIndicator == null) {
        break missingId;
      }

      id = R.id.head_name;
      FontTextView headName = ViewBindings.findChildViewById(rootView, id);
      if (headName == null) {
        break missingId;
      }

      id = R.id.head_refresh;
      IconImageView headRefresh = ViewBindings.findChildViewById(rootView, id);
      if (headRefresh == null) {
        break missingId;
      }

      id = R.id.head_title;
      FontTextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.head_view_page;
      ViewPager2 headViewPage = ViewBindings.findChildViewById(rootView, id);
      if (headViewPage == null) {
        break missingId;
      }

      id = R.id.iconAdButton;
      ImageView iconAdButton = ViewBindings.findChildViewById(rootView, id);
      if (iconAdButton == null) {
        break missingId;
      }

      id = R.id.llMissionCriticalCard;
      ConstraintLayout llMissionCriticalCard = ViewBindings.findChildViewById(rootView, id);
      if (llMissionCriticalCard == null) {
        break missingId;
      }

      id = R.id.llTaskCard;
      ConstraintLayout llTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCard == null) {
        break missingId;
      }

      id = R.id.rankButton;
      ImageView rankButton = ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }

      // No ID check is made, so this line can never take the missing-ID path. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after all the earlier lookups have
      // already run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userRootInclude;
      // Fetched as a plain View, because the included layout is checked through its own binding
      // instead of by its root's type.
      View userRootInclude = ViewBindings.findChildViewById(rootView, id);
      if (userRootInclude == null) {
        break missingId;
      }
      // Runs before viewPager and withdrawButton are looked up. Anything this call throws
      // therefore surfaces ahead of a missing-ID error for those later views.
      IncludeMainTopBinding binduserRootInclude = IncludeMainTopBinding.bind(userRootInclude);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again here for the rootView
      // field, so the same object fills both the rootView and swipeRefresh fields.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, CardView, ContentGuideBottom,
          ContentGuideEnd, ContentGuideStart, ContentGuideTop, adLogo, appBarLayout, coinDetailButton,
          collapsingToolbar, coordinator, headAppAppDownload, headAppBtn, headAppDownloadSize,
          headAppIcon, headAppName, headAppReward, headAppRewardContent, headAppSize, headAppStar,
          headContent, headIndicator, headName, headRefresh, headTitle, headViewPage, iconAdButton,
          llMissionCriticalCard, llTaskCard, rankButton, swipeRefresh, tabLayout, binduserRootInclude,
          viewPager, withdrawButton);
    }
    // Turns the numeric ID left in id into its full resource name. For example, if head_title was
    // absent, the message names com.solsavel.unicorn:id/head_title, which points straight at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers receive either a complete binding or an exception, never a
    // binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
