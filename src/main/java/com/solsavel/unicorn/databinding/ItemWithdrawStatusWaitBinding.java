/*
 * Binds the views of the item_withdraw_status_wait layout to typed fields, so callers reach the
 * dashed line, the three buttons, the time and id rows and the account, amount, remaining-time and
 * id texts without repeated lookups. Both inflate overloads end in bind. bind finds each of the
 * ten children by id and either returns a binding holding all of them or throws, naming the first
 * id it could not find. The root view must be a CardView.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.DashedLineView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontSansBlackTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemWithdrawStatusWaitBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to CardView before passing it to the
   * constructor.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DashedLineView Dashed;

  @NonNull
  public final FontMediumTextView btnAds;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final FontMediumTextView btnInvite;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutWithdrawId;

  @NonNull
  public final FontTextView tvAccountNumber;

  @NonNull
  public final FontSansBlackTextView tvAmount;

  @NonNull
  public final FontTextView tvRemainingTime;

  @NonNull
  public final FontTextView tvWithdrawId;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the ten
   * children is null.
   */
  private ItemWithdrawStatusWaitBinding(@NonNull CardView rootView, @NonNull DashedLineView Dashed,
      @NonNull FontMediumTextView btnAds, @NonNull ImageView btnCopy,
      @NonNull FontMediumTextView btnInvite, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout layoutWithdrawId, @NonNull FontTextView tvAccountNumber,
      @NonNull FontSansBlackTextView tvAmount, @NonNull FontTextView tvRemainingTime,
      @NonNull FontTextView tvWithdrawId) {
    this.rootView = rootView;
    this.Dashed = Dashed;
    this.btnAds = btnAds;
    this.btnCopy = btnCopy;
    this.btnInvite = btnInvite;
    this.layoutTime = layoutTime;
    this.layoutWithdrawId = layoutWithdrawId;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvRemainingTime = tvRemainingTime;
    this.tvWithdrawId = tvWithdrawId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawStatusWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawStatusWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for that
    // parent without adding the view. Adding it by hand below keeps the returned root the item
    // itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_status_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawStatusWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and the block is
    // left, id names that view. The first missing view ends the search.
    missingId: {
      // The dashed line is looked up under R.id._dashed, not under an id matching the field name.
      id = R.id._dashed;
      DashedLineView Dashed = ViewBindings.findChildViewById(rootView, id);
      if (Dashed == null) {
        break missingId;
      }

      id = R.id.btnAds;
      FontMediumTextView btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      FontMediumTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutWithdrawId;
      LinearLayout layoutWithdrawId = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawId == null) {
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

      id = R.id.tvRemainingTime;
      FontTextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvWithdrawId;
      FontTextView tvWithdrawId = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawId == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemWithdrawStatusWaitBinding((CardView) rootView, Dashed, btnAds, btnCopy,
          btnInvite, layoutTime, layoutWithdrawId, tvAccountNumber, tvAmount, tvRemainingTime,
          tvWithdrawId);
    }
    // Turns the numeric id into its full resource name, for example package:id/btnCopy, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
