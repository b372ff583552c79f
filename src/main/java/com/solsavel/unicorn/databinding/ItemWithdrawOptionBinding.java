/*
 * Binds one item_withdraw_option card: the root CardView, also exposed as cvItem, plus a coin
 * image and two text views found by id. inflate builds the tree from that layout and always hands
 * it to bind, which is the only code that creates instances.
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
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemWithdrawOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changes made through either affect one CardView.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final FontBoldTextView tvAmount;

  @NonNull
  public final FontTextView tvCoinNum;

  private ItemWithdrawOptionBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivCoin, @NonNull FontBoldTextView tvAmount,
      @NonNull FontTextView tvCoinNum) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivCoin = ivCoin;
    this.tvAmount = tvAmount;
    this.tvCoinNum = tvCoinNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so root is the card itself; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_withdraw_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawOptionBinding bind(@NonNull View rootView) {
    int id;
    // cvItem is taken from the root before any lookup, so a root that is not a CardView throws
    // ClassCastException before any id is checked; after that, each lookup sets id first so a
    // break reports the missing view.
    missingId: {
      // The root view itself is the cvItem view.
      CardView cvItem = (CardView) rootView;

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      FontBoldTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      FontTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      return new ItemWithdrawOptionBinding((CardView) rootView, cvItem, ivCoin, tvAmount, tvCoinNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
