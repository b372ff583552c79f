/*
 * Binds the list_no_data layout, a LinearLayout root with one text view for the empty-list
 * message, to typed fields. Either inflate overload ends in bind, which returns the binding or
 * throws, naming the missing text view.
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
import com.solsavel.unicorn.widget.FontTextView;

public final class ListNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView noDataYetText;

  private ListNoDataBinding(@NonNull LinearLayout rootView, @NonNull FontTextView noDataYetText) {
    this.rootView = rootView;
    this.noDataYetText = noDataYetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it explicitly when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.list_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNoDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single required child, the block can exit only at this lookup, so a thrown message
    // always names noDataYetText.
    missingId: {
      id = R.id.noDataYetText;
      FontTextView noDataYetText = ViewBindings.findChildViewById(rootView, id);
      if (noDataYetText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListNoDataBinding((LinearLayout) rootView, noDataYetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
