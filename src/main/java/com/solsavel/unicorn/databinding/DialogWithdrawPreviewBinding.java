/*
 * Binds the withdraw-preview dialog layout. One of the inflate overloads inflates it and hands the
 * root to bind, or a caller passes an existing root to bind directly. bind looks up thirteen
 * children by ID in a fixed order, including an account RecyclerView and an add-account button,
 * and breaks out at the first miss, throwing an error that names that ID. Otherwise it builds the
 * binding through the private constructor. Every field is final and non-null once built, and
 * getRoot returns the LinearLayout the children were found under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class DialogWithdrawPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAddAccount;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final CardView cardExchangeInfo;

  @NonNull
  public final FontTextView layoutAccountTitle;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it, so
   * the caller must supply them before it shows rows.
   */
  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FontTextView tvActualArrival;

  @NonNull
  public final FontBoldTextView tvActualReceipt;

  @NonNull
  public final FontTextView tvExchange;

  @NonNull
  public final FontTextView tvExchangeAmount;

  @NonNull
  public final LinearLayout tvExchangeLayout;

  @NonNull
  public final FontTextView tvHint;

  @NonNull
  public final FontBoldTextView tvTitle;

  /**
   * Reached only from bind, once all thirteen lookups returned non-null views.
   */
  private DialogWithdrawPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnAddAccount, @NonNull FrameLayout btnClose,
      @NonNull CardView cardExchangeInfo, @NonNull FontTextView layoutAccountTitle,
      @NonNull RecyclerView rvAccounts, @NonNull LinearLayout titleBar,
      @NonNull FontTextView tvActualArrival, @NonNull FontBoldTextView tvActualReceipt,
      @NonNull FontTextView tvExchange, @NonNull FontTextView tvExchangeAmount,
      @NonNull LinearLayout tvExchangeLayout, @NonNull FontTextView tvHint,
      @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.btnClose = btnClose;
    this.cardExchangeInfo = cardExchangeInfo;
    this.layoutAccountTitle = layoutAccountTitle;
    this.rvAccounts = rvAccounts;
    this.titleBar = titleBar;
    this.tvActualArrival = tvActualArrival;
    this.tvActualReceipt = tvActualReceipt;
    this.tvExchange = tvExchange;
    this.tvExchangeAmount = tvExchangeAmount;
    this.tvExchangeLayout = tvExchangeLayout;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding it. The explicit addView below does the attaching and needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_withdraw_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the throw below. id is reassigned before each
    // search, so it holds the ID that came back null. Example: with rvAccounts absent, the four
    // checks before it pass, the fifth breaks, and titleBar onward are never searched.
    missingId: {
      id = R.id.btnAddAccount;
      FrameLayout btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardExchangeInfo;
      CardView cardExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardExchangeInfo == null) {
        break missingId;
      }

      id = R.id.layoutAccountTitle;
      FontTextView layoutAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountTitle == null) {
        break missingId;
      }

      id = R.id.rvAccounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Three IDs here, tv_actual_arrival, tv_exchange and tv_exchange_layout, are snake_case
      // while their fields are camelCase, so error messages for them show the snake_case names.
      id = R.id.tv_actual_arrival;
      FontTextView tvActualArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvActualArrival == null) {
        break missingId;
      }

      id = R.id.tvActualReceipt;
      FontBoldTextView tvActualReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvActualReceipt == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      FontTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeAmount;
      FontTextView tvExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_layout;
      LinearLayout tvExchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      FontTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view NullPointerException.
      return new DialogWithdrawPreviewBinding((LinearLayout) rootView, btnAddAccount, btnClose,
          cardExchangeInfo, layoutAccountTitle, rvAccounts, titleBar, tvActualArrival,
          tvActualReceipt, tvExchange, tvExchangeAmount, tvExchangeLayout, tvHint, tvTitle);
    }
    // Builds the message from the full resource name of the missing ID, such as
    // com.solsavel.unicorn:id/rvAccounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
