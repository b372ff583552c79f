/*
 * Gives typed access to the children of the prize-list layout. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds each required child below that root and wraps the
 * two included sub-layouts in their own bindings. Only when every lookup succeeds does bind call
 * the private constructor, so no field of an instance is ever null.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.MyRecyclerView;

public final class ActivityMyPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built from the child found under R.id.layoutTitle.
   */
  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final ListNoDataBinding listNoData;

  @NonNull
  public final MyRecyclerView rvPrize;

  private ActivityMyPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding layoutTitle, @NonNull ListNoDataBinding listNoData,
      @NonNull MyRecyclerView rvPrize) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.listNoData = listNoData;
    this.rvPrize = rvPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root. The parent still supplies layout params. If attachToParent is true and
    // parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This nested bind runs before listNoData is looked up, so anything it throws surfaces
      // first.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.listNoData;
      View listNoData = ViewBindings.findChildViewById(rootView, id);
      if (listNoData == null) {
        break missingId;
      }
      ListNoDataBinding binding_listNoData = ListNoDataBinding.bind(listNoData);

      id = R.id.rvPrize;
      MyRecyclerView rvPrize = ViewBindings.findChildViewById(rootView, id);
      if (rvPrize == null) {
        break missingId;
      }

      return new ActivityMyPrizeBinding((ConstraintLayout) rootView, binding_layoutTitle,
          binding_listNoData, rvPrize);
    }
    // For example, if layoutTitle and listNoData resolve but rvPrize does not, id still holds
    // R.id.rvPrize here, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
