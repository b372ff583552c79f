/*
 * Binds the views of the activity_bonus_details layout: two RecyclerViews, several LinearLayouts
 * and text views, and two included layouts held as nested bindings. inflate builds the tree and
 * hands it to bind. bind finds the ten children in constructor order and builds the nested
 * bindings for listNoData and titleInclude. It then returns a fully populated object or throws,
 * naming the first id it could not find.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ActivityBonusDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView expiringSoonList;

  @NonNull
  public final RecyclerView invalidList;

  /**
   * Nested binding for the listNoData include, built by ListNoDataBinding.bind from the include's
   * root view.
   */
  @NonNull
  public final ListNoDataBinding listNoData;

  @NonNull
  public final LayoutToolbarBinding titleInclude;

  @NonNull
  public final FontBoldTextView tvExpirationDetails;

  @NonNull
  public final FontBoldTextView tvExpiringSoon;

  @NonNull
  public final LinearLayout tvExpiringSoonLayout;

  @NonNull
  public final FontTextView tvExpiringSoonTips;

  @NonNull
  public final FontTextView tvInvalid;

  @NonNull
  public final LinearLayout tvInvalidLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityBonusDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView expiringSoonList, @NonNull RecyclerView invalidList,
      @NonNull ListNoDataBinding listNoData, @NonNull LayoutToolbarBinding titleInclude,
      @NonNull FontBoldTextView tvExpirationDetails, @NonNull FontBoldTextView tvExpiringSoon,
      @NonNull LinearLayout tvExpiringSoonLayout, @NonNull FontTextView tvExpiringSoonTips,
      @NonNull FontTextView tvInvalid, @NonNull LinearLayout tvInvalidLayout) {
    this.rootView = rootView;
    this.expiringSoonList = expiringSoonList;
    this.invalidList = invalidList;
    this.listNoData = listNoData;
    this.titleInclude = titleInclude;
    this.tvExpirationDetails = tvExpirationDetails;
    this.tvExpiringSoon = tvExpiringSoon;
    this.tvExpiringSoonLayout = tvExpiringSoonLayout;
    this.tvExpiringSoonTips = tvExpiringSoonTips;
    this.tvInvalid = tvInvalid;
    this.tvInvalidLayout = tvInvalidLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root has no parent.
   */
  @NonNull
  public static ActivityBonusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is the view bind searches and casts.
    View root = inflater.inflate(R.layout.activity_bonus_details, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed;
    // e.g. if invalidList is absent, the later lookups never run and invalidList is reported.
    missingId: {
      id = R.id.expiringSoonList;
      RecyclerView expiringSoonList = ViewBindings.findChildViewById(rootView, id);
      if (expiringSoonList == null) {
        break missingId;
      }

      id = R.id.invalidList;
      RecyclerView invalidList = ViewBindings.findChildViewById(rootView, id);
      if (invalidList == null) {
        break missingId;
      }

      id = R.id.listNoData;
      View listNoData = ViewBindings.findChildViewById(rootView, id);
      if (listNoData == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, and an exception thrown inside it leaves
      // this method directly.
      ListNoDataBinding binding_listNoData = ListNoDataBinding.bind(listNoData);

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Same pattern as listNoData: the include root becomes a LayoutToolbarBinding rather than
      // being stored as a View.
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      id = R.id.tvExpirationDetails;
      FontBoldTextView tvExpirationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDetails == null) {
        break missingId;
      }

      id = R.id.tvExpiringSoon;
      FontBoldTextView tvExpiringSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringSoon == null) {
        break missingId;
      }

      id = R.id.tvExpiringSoonLayout;
      LinearLayout tvExpiringSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringSoonLayout == null) {
        break missingId;
      }

      id = R.id.tvExpiringSoonTips;
      FontTextView tvExpiringSoonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringSoonTips == null) {
        break missingId;
      }

      id = R.id.tvInvalid;
      FontTextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tvInvalidLayout;
      LinearLayout tvInvalidLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityBonusDetailsBinding((LinearLayout) rootView, expiringSoonList, invalidList,
          binding_listNoData, binding_titleInclude, tvExpirationDetails, tvExpiringSoon,
          tvExpiringSoonLayout, tvExpiringSoonTips, tvInvalid, tvInvalidLayout);
    }
    // Reached only via break; getResourceName converts the integer id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
