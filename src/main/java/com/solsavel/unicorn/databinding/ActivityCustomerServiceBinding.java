/*
 * Binds the activity_customer_service layout, whose root is a ConstraintLayout, to typed fields: a
 * Guideline, a plain View, a button, images and several title and value text views. It has no
 * included layouts, so bind only looks up fifteen children in constructor order and passes them to
 * the private constructor. The first child it cannot find ends the lookup with an exception naming
 * that id. The inflate overloads build the tree and delegate to bind.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a ConstraintLayout, so getRoot and the cast in
   * bind use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id _end; the field keeps the capitalised name End, which differs from the id.
   */
  @NonNull
  public final Guideline End;

  /**
   * Bound from the id _line and typed as a plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View Line;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FontBoldButton btnAddCustomerService;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final FontMediumTextView tvAccount;

  @NonNull
  public final FontTextView tvAccountTitle;

  @NonNull
  public final FontMediumTextView tvExchange;

  @NonNull
  public final FontTextView tvExchangeTitle;

  @NonNull
  public final FontTextView tvNote;

  @NonNull
  public final FontMediumTextView tvTime;

  @NonNull
  public final FontTextView tvTimeTitle;

  @NonNull
  public final FontBoldTextView tvTitle;

  /**
   * Private; only bind calls it, once all fifteen lookups have succeeded.
   */
  private ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline End, @NonNull View Line, @NonNull FrameLayout back,
      @NonNull FontBoldButton btnAddCustomerService, @NonNull LinearLayout cardInfo,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull FontMediumTextView tvAccount,
      @NonNull FontTextView tvAccountTitle, @NonNull FontMediumTextView tvExchange,
      @NonNull FontTextView tvExchangeTitle, @NonNull FontTextView tvNote,
      @NonNull FontMediumTextView tvTime, @NonNull FontTextView tvTimeTitle,
      @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.End = End;
    this.Line = Line;
    this.back = back;
    this.btnAddCustomerService = btnAddCustomerService;
    this.cardInfo = cardInfo;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvExchange = tvExchange;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    // Manual attach; it needs a non-null parent when attachToParent is true, otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is set just before its lookup, and a break leaves id on the failed one; e.g. a
    // missing ivHeader stops the chain before tvAccount is searched.
    missingId: {
      id = R.id._end;
      // A Guideline is found like any other child view; it takes part in the lookup order, so it
      // can be the id reported.
      Guideline End = ViewBindings.findChildViewById(rootView, id);
      if (End == null) {
        break missingId;
      }

      id = R.id._line;
      View Line = ViewBindings.findChildViewById(rootView, id);
      if (Line == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddCustomerService;
      FontBoldButton btnAddCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomerService == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      FontMediumTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      FontTextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      FontMediumTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeTitle;
      FontTextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      FontTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FontMediumTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      FontTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, End, Line, back,
          btnAddCustomerService, cardInfo, ivBack, ivHeader, tvAccount, tvAccountTitle, tvExchange,
          tvExchangeTitle, tvNote, tvTime, tvTimeTitle, tvTitle);
    }
    // Converts the numeric id into its resource name; for End this is the _end entry, not the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch; it signals that the inflated layout lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
