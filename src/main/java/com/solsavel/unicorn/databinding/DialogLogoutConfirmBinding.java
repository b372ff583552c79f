/*
 * Binds the dialog_logout_confirm layout to typed references to its two buttons and two texts. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each view by id and
 * returns an instance only when all four are found; otherwise it throws NullPointerException
 * naming the first one missing. Callers attach click handling and text through the public fields
 * and show the tree via getRoot.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontButton;
import com.solsavel.unicorn.widget.FontTextView;

public final class DialogLogoutConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnCancel and btnConfirm share the FontButton type and are told apart only by their ids.
   */
  @NonNull
  public final FontButton btnCancel;

  @NonNull
  public final FontButton btnConfirm;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontBoldTextView tvTitle;

  private DialogLogoutConfirmBinding(@NonNull FrameLayout rootView, @NonNull FontButton btnCancel,
      @NonNull FontButton btnConfirm, @NonNull FontTextView tvContent,
      @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the layout root is returned. It is added to the
    // parent afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, btnConfirm, tvContent, tvTitle. If btnCancel is found and btnConfirm
    // is not, id holds R.id.btnConfirm at the break, the exception names it, and the two text
    // views are never searched.
    missingId: {
      id = R.id.btnCancel;
      FontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      FontButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new DialogLogoutConfirmBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          tvContent, tvTitle);
    }
    // Turns the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
