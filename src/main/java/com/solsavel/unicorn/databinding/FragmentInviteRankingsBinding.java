/*
 * Holds typed references to the invite rankings layout's root RelativeLayout and to a
 * TopInsetView, a TabLayout, a LinearLayout and a ViewPager2 found under it. The inflate overloads
 * build the tree and pass it to bind, which looks up those ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.TopInsetView;

public final class FragmentInviteRankingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopInsetView statusBarPlaceholder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topsView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and called only from bind after all four lookups have succeeded, so no field is ever
   * null.
   */
  private FragmentInviteRankingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TopInsetView statusBarPlaceholder, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout topsView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.tabLayout = tabLayout;
    this.topsView = topsView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteRankingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides the error: if tabLayout and viewPager were both absent, the
      // message would name tabLayout.
      id = R.id.status_bar_placeholder;
      TopInsetView statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topsView;
      LinearLayout topsView = ViewBindings.findChildViewById(rootView, id);
      if (topsView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentInviteRankingsBinding((RelativeLayout) rootView, statusBarPlaceholder,
          tabLayout, topsView, viewPager);
    }
    // id still holds the constant from the failed lookup, so the reported name is that of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
