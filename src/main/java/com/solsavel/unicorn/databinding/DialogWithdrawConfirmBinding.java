/*
 * Gives typed, non-null references to the views of the withdraw-confirm dialog layout. A caller
 * either inflates the layout through one of the inflate overloads, which end in bind, or passes an
 * already inflated root straight to bind. bind finds fourteen child views by ID in a fixed order
 * and stops at the first one that is absent, throwing an error that names its resource. When all
 * fourteen are found, the private constructor stores them together with the root. All fields are
 * final and set once, so each binding instance stays tied to the single view tree it was built
 * from.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class DialogWithdrawConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FontBoldButton btnConfirm;

  @NonNull
  public final CardView cardExchangeInfo;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FontBoldTextView tvActualReceipt;

  @NonNull
  public final FontTextView tvActualReceiptLabel;

  @NonNull
  public final FontTextView tvExchange;

  @NonNull
  public final FontBoldTextView tvExchangeAccount;

  @NonNull
  public final FontTextView tvExchangeAccountLabel;

  @NonNull
  public final FontTextView tvExchangeAmount;

  @NonNull
  public final LinearLayout tvExchangeLayout;

  @NonNull
  public final FontTextView tvNotice;

  @NonNull
  public final FontBoldTextView tvTitle;

  private DialogWithdrawConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull FontBoldButton btnConfirm,
      @NonNull CardView cardExchangeInfo, @NonNull LinearLayout layoutCard,
      @NonNull LinearLayout titleBar, @NonNull FontBoldTextView tvActualReceipt,
      @NonNull FontTextView tvActualReceiptLabel, @NonNull FontTextView tvExchange,
      @NonNull FontBoldTextView tvExchangeAccount, @NonNull FontTextView tvExchangeAccountLabel,
      @NonNull FontTextView tvExchangeAmount, @NonNull LinearLayout tvExchangeLayout,
      @NonNull FontTextView tvNotice, @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.cardExchangeInfo = cardExchangeInfo;
    this.layoutCard = layoutCard;
    this.titleBar = titleBar;
    this.tvActualReceipt = tvActualReceipt;
    this.tvActualReceiptLabel = tvActualReceiptLabel;
    this.tvExchange = tvExchange;
    this.tvExchangeAccount = tvExchangeAccount;
    this.tvExchangeAccountLabel = tvExchangeAccountLabel;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvExchangeLayout = tvExchangeLayout;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so it can be attached or shown while the
    // child fields stay valid.
    return rootView;
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false), but it still uses parent, if given,
    // to build the root's layout params. Attaching is done explicitly below, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_withdraw_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block: each failed lookup breaks out of it, skips the return and falls to the
    // throw below, with id still holding the ID that was not found. For example, if tvExchange and
    // tvNotice are both absent, tvExchange is checked first, so the message names it and tvNotice
    // is never searched.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      FontBoldButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardExchangeInfo;
      CardView cardExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardExchangeInfo == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvActualReceipt;
      FontBoldTextView tvActualReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvActualReceipt == null) {
        break missingId;
      }

      id = R.id.tvActualReceiptLabel;
      FontTextView tvActualReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActualReceiptLabel == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      FontTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeAccount;
      FontBoldTextView tvExchangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAccount == null) {
        break missingId;
      }

      id = R.id.tvExchangeAccountLabel;
      FontTextView tvExchangeAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvExchangeAmount;
      FontTextView tvExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      // The resource ID is tv_exchange_layout while the field is tvExchangeLayout, so a failure
      // here reports the snake_case name.
      id = R.id.tv_exchange_layout;
      LinearLayout tvExchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeLayout == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      FontTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so each typed local above is an unchecked cast that throws
      // ClassCastException if a view of another class carries that ID. This cast likewise assumes
      // the root is a LinearLayout.
      return new DialogWithdrawConfirmBinding((LinearLayout) rootView, btnClose, btnConfirm,
          cardExchangeInfo, layoutCard, titleBar, tvActualReceipt, tvActualReceiptLabel,
          tvExchange, tvExchangeAccount, tvExchangeAccountLabel, tvExchangeAmount,
          tvExchangeLayout, tvNotice, tvTitle);
    }
    // getResourceName turns the integer ID into a package:type/name string for the message, e.g.
    // com.solsavel.unicorn:id/tvNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
