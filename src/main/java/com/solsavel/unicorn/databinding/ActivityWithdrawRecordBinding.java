/*
 * Binds the activity_withdraw_record layout, a RelativeLayout holding a bottom view, a TabLayout,
 * an included toolbar and a ViewPager2. inflate produces the tree and delegates to bind, which
 * resolves the four children in a fixed order and returns them with the root. The binding only
 * holds references and does not link the tabs to the pager.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solsavel.unicorn.R;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding titleInclude;

  /**
   * The field is named viewPager, but the id it is found under is view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWithdrawRecordBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding titleInclude,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tabLayout = tabLayout;
    this.titleInclude = titleInclude;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      // When this view is absent, getResourceName yields a name ending in id/view_pager, so the
      // exception names the layout id rather than the field.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Parameter order is root, bottom, tabLayout, toolbar binding, pager; because the argument
      // types all differ, a misordering here fails to compile instead of binding the wrong view.
      return new ActivityWithdrawRecordBinding((RelativeLayout) rootView, bottom, tabLayout,
          binding_titleInclude, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
