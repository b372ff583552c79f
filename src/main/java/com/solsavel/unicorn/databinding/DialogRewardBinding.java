/*
 * Holds typed references to the views of the dialog_reward layout, so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * fetches each required child by id and binds the two included sub-layouts through their own
 * binding classes. It then returns a fully populated instance, or throws naming the first id it
 * could not find. Every reference is final and set once in the private constructor, so an instance
 * reflects exactly one inflated tree.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View Top;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final FontBoldTextView coin;

  @NonNull
  public final LottieAnimationView coinsDoubleGold;

  @NonNull
  public final FontMediumTextView day;

  @NonNull
  public final FontTextView noThanksClaim;

  @NonNull
  public final IncludeRewardRecommendBinding recommend;

  @NonNull
  public final FontBoldTextView title;

  @NonNull
  public final ConstraintLayout topInclude;

  @NonNull
  public final RelativeLayout watch;

  @NonNull
  public final ImageView watchIcon;

  @NonNull
  public final FontBoldTextView watchText;

  @NonNull
  public final IncludeRewardWithdrawalInformationBinding withdrawalInformation;

  private DialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull View Top,
      @NonNull FrameLayout close, @NonNull FontBoldTextView coin,
      @NonNull LottieAnimationView coinsDoubleGold, @NonNull FontMediumTextView day,
      @NonNull FontTextView noThanksClaim, @NonNull IncludeRewardRecommendBinding recommend,
      @NonNull FontBoldTextView title, @NonNull ConstraintLayout topInclude,
      @NonNull RelativeLayout watch, @NonNull ImageView watchIcon,
      @NonNull FontBoldTextView watchText,
      @NonNull IncludeRewardWithdrawalInformationBinding withdrawalInformation) {
    this.rootView = rootView;
    this.Top = Top;
    this.close = close;
    this.coin = coin;
    this.coinsDoubleGold = coinsDoubleGold;
    this.day = day;
    this.noThanksClaim = noThanksClaim;
    this.recommend = recommend;
    this.title = title;
    this.topInclude = topInclude;
    this.watch = watch;
    this.watchIcon = watchIcon;
    this.watchText = watchText;
    this.withdrawalInformation = withdrawalInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent is still used to
    // build the root's layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the error path below, with id still
    // holding the id that failed; only a full pass reaches the return.
    missingId: {
      id = R.id._top;
      // findChildViewById searches beneath rootView and yields null when no view carries the id,
      // which is treated as a missing required view.
      View Top = ViewBindings.findChildViewById(rootView, id);
      if (Top == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coin;
      FontBoldTextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coins_double_gold;
      LottieAnimationView coinsDoubleGold = ViewBindings.findChildViewById(rootView, id);
      if (coinsDoubleGold == null) {
        break missingId;
      }

      id = R.id.day;
      FontMediumTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.no_thanksClaim;
      FontTextView noThanksClaim = ViewBindings.findChildViewById(rootView, id);
      if (noThanksClaim == null) {
        break missingId;
      }

      id = R.id.recommend;
      View recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }
      // The include's root goes to its own binding's bind. If one of the include's children is
      // missing, that bind throws with its own id before this method goes on to title.
      IncludeRewardRecommendBinding binding_recommend = IncludeRewardRecommendBinding.bind(recommend);

      id = R.id.title;
      FontBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as topInclude, so this step never
      // breaks to the error path. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout topInclude = (ConstraintLayout) rootView;

      id = R.id.watch;
      RelativeLayout watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.watchIcon;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      id = R.id.watchText;
      FontBoldTextView watchText = ViewBindings.findChildViewById(rootView, id);
      if (watchText == null) {
        break missingId;
      }

      id = R.id.withdrawalInformation;
      View withdrawalInformation = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInformation == null) {
        break missingId;
      }
      IncludeRewardWithdrawalInformationBinding binding_withdrawalInformation = IncludeRewardWithdrawalInformationBinding.bind(withdrawalInformation);

      // Reached only after all twelve looked-up views were found, so every @NonNull field of the
      // result is set.
      return new DialogRewardBinding((ConstraintLayout) rootView, Top, close, coin, coinsDoubleGold,
          day, noThanksClaim, binding_recommend, title, topInclude, watch, watchIcon, watchText,
          binding_withdrawalInformation);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name; for example, a
    // missing close view gives a message ending in id/close. Lookups run in the order above, so
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
