/*
 * Holds typed references to the activity_invite_detail layout under a LinearLayout root: three
 * FontTextViews, a CardView, a RecyclerView and two included layouts wrapped in ListNoDataBinding
 * and LayoutToolbarBinding. Both inflate overloads hand the inflated root to bind, which looks up
 * seven ids in a fixed order and passes the results to the constructor in that same order. The
 * fields are final and set only in the private constructor, so a binding either has every view or
 * is never created.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontTextView;

public final class ActivityInviteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView commission;

  @NonNull
  public final FontTextView earn;

  @NonNull
  public final CardView listCardView;

  @NonNull
  public final ListNoDataBinding listNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView referral;

  @NonNull
  public final LayoutToolbarBinding titleInclude;

  /**
   * The parameters follow the lookup order in bind, and the two include parameters take the
   * wrapper bindings, not the raw views.
   */
  private ActivityInviteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView commission, @NonNull FontTextView earn,
      @NonNull CardView listCardView, @NonNull ListNoDataBinding listNoData,
      @NonNull RecyclerView recyclerView, @NonNull FontTextView referral,
      @NonNull LayoutToolbarBinding titleInclude) {
    this.rootView = rootView;
    this.commission = commission;
    this.earn = earn;
    this.listCardView = listCardView;
    this.listNoData = listNoData;
    this.recyclerView = recyclerView;
    this.referral = referral;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was sought.
    missingId: {
      id = R.id.commission;
      FontTextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.earn;
      FontTextView earn = ViewBindings.findChildViewById(rootView, id);
      if (earn == null) {
        break missingId;
      }

      id = R.id.listCardView;
      CardView listCardView = ViewBindings.findChildViewById(rootView, id);
      if (listCardView == null) {
        break missingId;
      }

      id = R.id.listNoData;
      View listNoData = ViewBindings.findChildViewById(rootView, id);
      if (listNoData == null) {
        break missingId;
      }
      // listNoData is wrapped in its own binding as soon as it is found, before recyclerView is
      // checked.
      ListNoDataBinding binding_listNoData = ListNoDataBinding.bind(listNoData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.referral;
      FontTextView referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      return new ActivityInviteDetailBinding((LinearLayout) rootView, commission, earn,
          listCardView, binding_listNoData, recyclerView, referral, binding_titleInclude);
    }
    // getResourceName turns the int id into its full resource name; for example, if commission and
    // earn are found but listCardView is not, the message ends with the name of listCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
