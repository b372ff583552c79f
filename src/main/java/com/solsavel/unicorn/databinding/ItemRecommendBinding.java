/*
 * Wraps the view tree of the item_recommend layout so callers reach its eight child views through
 * typed final fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * resolves every child once in a fixed order and either returns a fully populated instance or
 * throws. The references never change after construction.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, which returns it as a RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontMediumTextView adLogo;

  @NonNull
  public final FontBoldTextView coinsText;

  @NonNull
  public final CardView reward;

  @NonNull
  public final LinearLayout rewardBlock;

  @NonNull
  public final IconImageView taskLogo;

  @NonNull
  public final RelativeLayout taskLogoLayout;

  @NonNull
  public final FontTextView taskSteps;

  @NonNull
  public final FontBoldTextView taskTitle;

  /**
   * Private so that instances come only from bind, after each view has been found.
   */
  private ItemRecommendBinding(@NonNull RelativeLayout rootView, @NonNull FontMediumTextView adLogo,
      @NonNull FontBoldTextView coinsText, @NonNull CardView reward,
      @NonNull LinearLayout rewardBlock, @NonNull IconImageView taskLogo,
      @NonNull RelativeLayout taskLogoLayout, @NonNull FontTextView taskSteps,
      @NonNull FontBoldTextView taskTitle) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.coinsText = coinsText;
    this.reward = reward;
    this.rewardBlock = rewardBlock;
    this.taskLogo = taskLogo;
    this.taskLogoLayout = taskLogoLayout;
    this.taskSteps = taskSteps;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand lets the parent supply layout parameters while the
    // returned view stays the item root, not the parent. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step stores its id before searching, so after a break id names the view that was not
    // found. Checks stop at the first miss: with ad_logo present but coinsText absent, the block
    // exits at the second check and the later six are never searched.
    missingId: {
      id = R.id.ad_logo;
      FontMediumTextView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.coinsText;
      FontBoldTextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.reward;
      CardView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.rewardBlock;
      LinearLayout rewardBlock = ViewBindings.findChildViewById(rootView, id);
      if (rewardBlock == null) {
        break missingId;
      }

      id = R.id.taskLogo;
      IconImageView taskLogo = ViewBindings.findChildViewById(rootView, id);
      if (taskLogo == null) {
        break missingId;
      }

      id = R.id.taskLogoLayout;
      RelativeLayout taskLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLogoLayout == null) {
        break missingId;
      }

      id = R.id.taskSteps;
      FontTextView taskSteps = ViewBindings.findChildViewById(rootView, id);
      if (taskSteps == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      FontBoldTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException
      // follows even with every child found.
      return new ItemRecommendBinding((RelativeLayout) rootView, adLogo, coinsText, reward,
          rewardBlock, taskLogo, taskLogoLayout, taskSteps, taskTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
