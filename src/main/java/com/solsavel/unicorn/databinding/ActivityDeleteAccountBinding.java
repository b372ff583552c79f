/*
 * Holds typed references to the views of the activity_delete_account layout: a FontBoldButton, a
 * FontTextView and an included toolbar wrapped in LayoutToolbarBinding. Both inflate methods end
 * in bind, which can also take a tree that is already inflated. bind finds each required child by
 * id and builds an instance only when all of them are present, so its public fields are set once
 * and are never null.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontTextView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontBoldButton btnDeleteAccount;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final FontTextView tvWarning;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FontBoldButton btnDeleteAccount, @NonNull LayoutToolbarBinding layoutTitle,
      @NonNull FontTextView tvWarning) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.layoutTitle = layoutTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnDeleteAccount;
      FontBoldButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and wrapped in its own binding before the
      // next lookup runs.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.tvWarning;
      FontTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btnDeleteAccount,
          binding_layoutTitle, tvWarning);
    }
    // Reached only through a break, so id is the first missing view in lookup order; with the
    // button found but layoutTitle absent, the message names layoutTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
