/*
 * Binds the activity_withdraw layout, a RelativeLayout root with twenty-four required children,
 * into one object with a public final field per child. inflate creates the tree and passes it to
 * bind. bind looks up the children one by one in the alphabetical order of their ids and stops at
 * the first that is absent. When all are present it passes them to the private constructor. The
 * included toolbar becomes a nested LayoutToolbarBinding, while the two RecyclerViews and the
 * remaining text, image and layout views are stored as found.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.BottomInsetView;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView bonusNumber;

  @NonNull
  public final ImageView bounsHelp;

  @NonNull
  public final FontTextView btnRecord;

  @NonNull
  public final BottomInsetView buttomview;

  @NonNull
  public final CardView cardBalance;

  @NonNull
  public final ImageView coinsHelp;

  @NonNull
  public final FontBoldTextView coinsNumber;

  @NonNull
  public final FontTextView is;

  @NonNull
  public final IconImageView ivCustomerService;

  @NonNull
  public final FontTextView myBonus;

  @NonNull
  public final LinearLayout myBonusIcon;

  @NonNull
  public final RelativeLayout myBonusLayout;

  @NonNull
  public final LinearLayout myCoinsLayout;

  @NonNull
  public final View redDot;

  /**
   * Unlike the other fields this is a nested binding, not a View; the toolbar's views are reached
   * through its fields and its root view through its getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding titleInclude;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final FontTextView tvALLAssets;

  @NonNull
  public final FontTextView tvBalance;

  @NonNull
  public final LinearLayout tvBalanceLayout;

  @NonNull
  public final FontBoldTextView tvCoinNum;

  @NonNull
  public final FontTextView tvMyCoins;

  @NonNull
  public final FontTextView tvWithdrawalInstructions;

  /**
   * One of two RecyclerView fields of the same type; withdrawRecyclerView comes before
   * withdrawStatusRecyclerView in both the constructor and the call in bind, and the two must stay
   * in that order.
   */
  @NonNull
  public final RecyclerView withdrawRecyclerView;

  @NonNull
  public final RecyclerView withdrawStatusRecyclerView;

  /**
   * Takes the root and every child in the same order as the field declarations; it is private and
   * only bind calls it, so each argument has already been checked non-null there.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView bonusNumber, @NonNull ImageView bounsHelp,
      @NonNull FontTextView btnRecord, @NonNull BottomInsetView buttomview,
      @NonNull CardView cardBalance, @NonNull ImageView coinsHelp,
      @NonNull FontBoldTextView coinsNumber, @NonNull FontTextView is,
      @NonNull IconImageView ivCustomerService, @NonNull FontTextView myBonus,
      @NonNull LinearLayout myBonusIcon, @NonNull RelativeLayout myBonusLayout,
      @NonNull LinearLayout myCoinsLayout, @NonNull View redDot,
      @NonNull LayoutToolbarBinding titleInclude, @NonNull ConstraintLayout topView,
      @NonNull FontTextView tvALLAssets, @NonNull FontTextView tvBalance,
      @NonNull LinearLayout tvBalanceLayout, @NonNull FontBoldTextView tvCoinNum,
      @NonNull FontTextView tvMyCoins, @NonNull FontTextView tvWithdrawalInstructions,
      @NonNull RecyclerView withdrawRecyclerView, @NonNull RecyclerView withdrawStatusRecyclerView) {
    this.rootView = rootView;
    this.bonusNumber = bonusNumber;
    this.bounsHelp = bounsHelp;
    this.btnRecord = btnRecord;
    this.buttomview = buttomview;
    this.cardBalance = cardBalance;
    this.coinsHelp = coinsHelp;
    this.coinsNumber = coinsNumber;
    this.is = is;
    this.ivCustomerService = ivCustomerService;
    this.myBonus = myBonus;
    this.myBonusIcon = myBonusIcon;
    this.myBonusLayout = myBonusLayout;
    this.myCoinsLayout = myCoinsLayout;
    this.redDot = redDot;
    this.titleInclude = titleInclude;
    this.topView = topView;
    this.tvALLAssets = tvALLAssets;
    this.tvBalance = tvBalance;
    this.tvBalanceLayout = tvBalanceLayout;
    this.tvCoinNum = tvCoinNum;
    this.tvMyCoins = tvMyCoins;
    this.tvWithdrawalInstructions = tvWithdrawalInstructions;
    this.withdrawRecyclerView = withdrawRecyclerView;
    this.withdrawStatusRecyclerView = withdrawStatusRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the addView below;
    // that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For a layout lacking both redDot and topView, the checks stop at redDot with id set to
    // R.id.redDot, so the message reports redDot; once that is added, rebinding would then report
    // topView.
    missingId: {
      id = R.id.bonusNumber;
      FontBoldTextView bonusNumber = ViewBindings.findChildViewById(rootView, id);
      if (bonusNumber == null) {
        break missingId;
      }

      id = R.id.bounsHelp;
      ImageView bounsHelp = ViewBindings.findChildViewById(rootView, id);
      if (bounsHelp == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      FontTextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.buttomview;
      // Its type is BottomInsetView; if the layout holds a different view class under this id, the
      // lookup's cast fails with a ClassCastException here rather than returning null.
      BottomInsetView buttomview = ViewBindings.findChildViewById(rootView, id);
      if (buttomview == null) {
        break missingId;
      }

      id = R.id.cardBalance;
      CardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.coinsHelp;
      ImageView coinsHelp = ViewBindings.findChildViewById(rootView, id);
      if (coinsHelp == null) {
        break missingId;
      }

      id = R.id.coinsNumber;
      FontBoldTextView coinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinsNumber == null) {
        break missingId;
      }

      id = R.id.is;
      FontTextView is = ViewBindings.findChildViewById(rootView, id);
      if (is == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      IconImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.myBonus;
      FontTextView myBonus = ViewBindings.findChildViewById(rootView, id);
      if (myBonus == null) {
        break missingId;
      }

      id = R.id.myBonusIcon;
      LinearLayout myBonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (myBonusIcon == null) {
        break missingId;
      }

      id = R.id.myBonusLayout;
      RelativeLayout myBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBonusLayout == null) {
        break missingId;
      }

      id = R.id.myCoinsLayout;
      LinearLayout myCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCoinsLayout == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its include is found, before topView and the later
      // ids are checked, so an exception from the nested bind surfaces before any later missing id
      // here is reported.
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvALLAssets;
      FontTextView tvALLAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvALLAssets == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      FontTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLayout;
      LinearLayout tvBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLayout == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      FontBoldTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvMyCoins;
      FontTextView tvMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalInstructions;
      FontTextView tvWithdrawalInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalInstructions == null) {
        break missingId;
      }

      id = R.id.withdrawRecyclerView;
      RecyclerView withdrawRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecyclerView == null) {
        break missingId;
      }

      id = R.id.withdrawStatusRecyclerView;
      RecyclerView withdrawStatusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawStatusRecyclerView == null) {
        break missingId;
      }

      // Positional call with 25 arguments, many sharing the FontTextView, FontBoldTextView,
      // LinearLayout or RecyclerView types; a reordering the compiler accepts would silently bind
      // fields to the wrong views, so keep it aligned with the constructor.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, bonusNumber, bounsHelp,
          btnRecord, buttomview, cardBalance, coinsHelp, coinsNumber, is, ivCustomerService,
          myBonus, myBonusIcon, myBonusLayout, myCoinsLayout, redDot, binding_titleInclude, topView,
          tvALLAssets, tvBalance, tvBalanceLayout, tvCoinNum, tvMyCoins, tvWithdrawalInstructions,
          withdrawRecyclerView, withdrawStatusRecyclerView);
    }
    // Only reached through a break, so id is the first absent child in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
