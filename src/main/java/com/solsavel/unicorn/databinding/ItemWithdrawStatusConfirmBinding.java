/*
 * Binds the item_withdraw_status_confirm card, whose CardView root holds seven children found by
 * id, including a DashedLineView and custom-font text and button views. inflate builds the tree
 * from that layout and passes it to bind; bind checks the seven in order and only then builds the
 * holder, so every field of an instance is non-null. The constructor is private, leaving bind as
 * the sole way to create one.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.DashedLineView;
import com.solsavel.unicorn.widget.FontSansBlackTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemWithdrawStatusConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by R.id._dashed, whose name differs from the field's.
   */
  @NonNull
  public final DashedLineView Dashed;

  @NonNull
  public final FontSansBlackTextView btnConfirm;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final FontTextView tvAccountNumber;

  @NonNull
  public final FontSansBlackTextView tvAmount;

  @NonNull
  public final FontTextView tvHint;

  @NonNull
  public final FontTextView tvWithdrawId;

  private ItemWithdrawStatusConfirmBinding(@NonNull CardView rootView,
      @NonNull DashedLineView Dashed, @NonNull FontSansBlackTextView btnConfirm,
      @NonNull ImageView btnCopy, @NonNull FontTextView tvAccountNumber,
      @NonNull FontSansBlackTextView tvAmount, @NonNull FontTextView tvHint,
      @NonNull FontTextView tvWithdrawId) {
    this.rootView = rootView;
    this.Dashed = Dashed;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvHint = tvHint;
    this.tvWithdrawId = tvWithdrawId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawStatusConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the card is built but placed nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawStatusConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so root is the card itself, which bind casts to CardView; attaching
    // is done by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_status_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawStatusConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so the first null breaks out with id naming that
    // view; e.g. if btnCopy is absent, Dashed and btnConfirm were found and the message names
    // btnCopy's resource.
    missingId: {
      id = R.id._dashed;
      DashedLineView Dashed = ViewBindings.findChildViewById(rootView, id);
      if (Dashed == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      FontSansBlackTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      FontTextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      FontSansBlackTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvHint;
      FontTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvWithdrawId;
      FontTextView tvWithdrawId = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawId == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ItemWithdrawStatusConfirmBinding((CardView) rootView, Dashed, btnConfirm, btnCopy,
          tvAccountNumber, tvAmount, tvHint, tvWithdrawId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
