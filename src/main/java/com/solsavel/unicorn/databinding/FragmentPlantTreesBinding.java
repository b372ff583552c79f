/*
 * Holds typed references to the children of an inflated fragment_plant_trees tree, rooted at a
 * CoordinatorLayout. The inflate overloads build the tree and delegate to bind, which is the only
 * path to an instance. bind checks thirteen ids in alphabetical field order. Three of them
 * (avatarInfo, foldedInfo and listNoData) are wrapped in their own nested bindings, so each
 * included layout's children are validated as soon as it is found. The first absent id stops the
 * checks and becomes the exception message.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class FragmentPlantTreesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FontMediumTextView apple;

  /**
   * Nested binding for the included top area, not a plain view.
   */
  @NonNull
  public final IncludeMainTopBinding avatarInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FontBoldTextView dotasks;

  /**
   * Nested binding for the included folded-info layout.
   */
  @NonNull
  public final IncludeShowFoldedInfoBinding foldedInfo;

  @NonNull
  public final ListNoDataBinding listNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child found by id, distinct from the CoordinatorLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FontMediumTextView starNumber;

  /**
   * Typed as ConstraintLayout, so the view with this id must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final RelativeLayout wInfo;

  @NonNull
  public final FontMediumTextView waterDroplets;

  private FragmentPlantTreesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FontMediumTextView apple,
      @NonNull IncludeMainTopBinding avatarInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FontBoldTextView dotasks,
      @NonNull IncludeShowFoldedInfoBinding foldedInfo, @NonNull ListNoDataBinding listNoData,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull FontMediumTextView starNumber, @NonNull ConstraintLayout toolbar,
      @NonNull RelativeLayout wInfo, @NonNull FontMediumTextView waterDroplets) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.apple = apple;
    this.avatarInfo = avatarInfo;
    this.collapsingToolbar = collapsingToolbar;
    this.dotasks = dotasks;
    this.foldedInfo = foldedInfo;
    this.listNoData = listNoData;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.starNumber = starNumber;
    this.toolbar = toolbar;
    this.wInfo = wInfo;
    this.waterDroplets = waterDroplets;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout passed to bind, so it never differs from the view that
    // inflate produced.
    return rootView;
  }

  @NonNull
  public static FragmentPlantTreesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantTreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it. The manual addView then attaches it only on request and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_plant_trees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantTreesBinding bind(@NonNull View rootView) {
    int id;
    // Each check overwrites id before testing, so after a break id holds the first missing view.
    // For instance, if apple is absent, id is R.id.apple, and avatarInfo through waterDroplets are
    // never looked up.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.apple;
      FontMediumTextView apple = ViewBindings.findChildViewById(rootView, id);
      if (apple == null) {
        break missingId;
      }

      id = R.id.avatarInfo;
      View avatarInfo = ViewBindings.findChildViewById(rootView, id);
      if (avatarInfo == null) {
        break missingId;
      }
      // Binding the include immediately means a defect inside it throws from here, before the
      // remaining outer views are checked.
      IncludeMainTopBinding binding_avatarInfo = IncludeMainTopBinding.bind(avatarInfo);

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dotasks;
      FontBoldTextView dotasks = ViewBindings.findChildViewById(rootView, id);
      if (dotasks == null) {
        break missingId;
      }

      id = R.id.foldedInfo;
      View foldedInfo = ViewBindings.findChildViewById(rootView, id);
      if (foldedInfo == null) {
        break missingId;
      }
      // Same early nested bind as avatarInfo; its failures surface with the included layout's own
      // missing id.
      IncludeShowFoldedInfoBinding binding_foldedInfo = IncludeShowFoldedInfoBinding.bind(foldedInfo);

      id = R.id.listNoData;
      View listNoData = ViewBindings.findChildViewById(rootView, id);
      if (listNoData == null) {
        break missingId;
      }
      // The no-data include gets its own binding too, exposing its children through listNoData.
      ListNoDataBinding binding_listNoData = ListNoDataBinding.bind(listNoData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.starNumber;
      FontMediumTextView starNumber = ViewBindings.findChildViewById(rootView, id);
      if (starNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wInfo;
      RelativeLayout wInfo = ViewBindings.findChildViewById(rootView, id);
      if (wInfo == null) {
        break missingId;
      }

      id = R.id.waterDroplets;
      FontMediumTextView waterDroplets = ViewBindings.findChildViewById(rootView, id);
      if (waterDroplets == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a CoordinatorLayout.
      return new FragmentPlantTreesBinding((CoordinatorLayout) rootView, appBar, apple,
          binding_avatarInfo, collapsingToolbar, dotasks, binding_foldedInfo, binding_listNoData,
          recyclerView, rootLayout, starNumber, toolbar, wInfo, waterDroplets);
    }
    // getResourceName yields the "package:type/entry" form, for example
    // "com.solsavel.unicorn:id/appBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for the missing-view case; a layout lacking any required id
    // fails here at bind time, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
