/*
 * Binds the item_water_drop_task layout, a RelativeLayout root with seven child views including a
 * FontButton, a LeftBottomRoundedTextView and a CardView, to typed final fields. Both inflate
 * overloads lead into bind, which looks each child up once and returns a complete binding or
 * throws naming the first absent id; the fields never change afterwards.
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
import com.solsavel.unicorn.widget.FontButton;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.LeftBottomRoundedTextView;

public final class ItemWaterDropTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnGet;

  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final LeftBottomRoundedTextView dailyQuests;

  @NonNull
  public final FontTextView explanation;

  /**
   * Uses R.id.reward, the same id the recommend item binding looks up; each binding searches only
   * within its own root, so the shared name does not clash.
   */
  @NonNull
  public final CardView reward;

  @NonNull
  public final FontMediumTextView tvCoin;

  @NonNull
  public final FontMediumTextView waterDropsNumber;

  /**
   * Private, so a binding only exists after bind has found all seven views.
   */
  private ItemWaterDropTaskBinding(@NonNull RelativeLayout rootView, @NonNull FontButton btnGet,
      @NonNull LinearLayout coinContainer, @NonNull LeftBottomRoundedTextView dailyQuests,
      @NonNull FontTextView explanation, @NonNull CardView reward,
      @NonNull FontMediumTextView tvCoin, @NonNull FontMediumTextView waterDropsNumber) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.coinContainer = coinContainer;
    this.dailyQuests = dailyQuests;
    this.explanation = explanation;
    this.reward = reward;
    this.tvCoin = tvCoin;
    this.waterDropsNumber = waterDropsNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterDropTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes produce no layout parameters until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterDropTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the item itself; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_water_drop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterDropTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Order: btnGet, coinContainer, dailyQuests, explanation, reward, tvCoin, waterDropsNumber.
    // With dailyQuests absent, id holds R.id.dailyQuests at the break and the last four are never
    // looked up.
    missingId: {
      id = R.id.btnGet;
      FontButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.coinContainer;
      LinearLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.dailyQuests;
      LeftBottomRoundedTextView dailyQuests = ViewBindings.findChildViewById(rootView, id);
      if (dailyQuests == null) {
        break missingId;
      }

      id = R.id.explanation;
      FontTextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.reward;
      CardView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      FontMediumTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.waterDropsNumber;
      FontMediumTextView waterDropsNumber = ViewBindings.findChildViewById(rootView, id);
      if (waterDropsNumber == null) {
        break missingId;
      }

      // Every lookup succeeded here; the RelativeLayout cast fails with ClassCastException if the
      // layout root is another class.
      return new ItemWaterDropTaskBinding((RelativeLayout) rootView, btnGet, coinContainer,
          dailyQuests, explanation, reward, tvCoin, waterDropsNumber);
    }
    // Only a break arrives here, and id then names the one view that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
