/*
 * Binds an inflated fragment_withdraw_record tree into two typed references: a nested no-data
 * binding and the list view. inflate builds the tree and passes it to bind, which checks
 * listNoData first and then recyclerView. bind throws with the resource name of whichever id is
 * found missing first.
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

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.MyRecyclerView;

public final class FragmentWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListNoDataBinding listNoData;

  /**
   * Typed as the project's MyRecyclerView, so a plain RecyclerView under this id would make the
   * lookup's implicit cast throw.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  private FragmentWithdrawRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ListNoDataBinding listNoData, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.listNoData = listNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies layout params, and addView throws on a null
    // parent when attaching.
    View root = inflater.inflate(R.layout.fragment_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listNoData;
      View listNoData = ViewBindings.findChildViewById(rootView, id);
      if (listNoData == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is checked, so a defect in the include is
      // reported first.
      ListNoDataBinding binding_listNoData = ListNoDataBinding.bind(listNoData);

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentWithdrawRecordBinding((RelativeLayout) rootView, binding_listNoData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
