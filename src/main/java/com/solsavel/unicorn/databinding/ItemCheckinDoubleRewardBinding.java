/*
 * Binds the item_checkin_double_reward layout, a LinearLayout root holding a day text, a gold
 * image and a reward text. inflate creates the views and delegates to bind, which looks up the
 * three IDs in order and throws on the first absent one, so a returned instance has every field
 * set.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemCheckinDoubleRewardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView day;

  /**
   * A plain ImageView, unlike the custom font text views beside it.
   */
  @NonNull
  public final ImageView gold;

  @NonNull
  public final FontMediumTextView reward;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ItemCheckinDoubleRewardBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView day, @NonNull ImageView gold, @NonNull FontMediumTextView reward) {
    this.rootView = rootView;
    this.day = day;
    this.gold = gold;
    this.reward = reward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so bind
    // always receives the layout root itself and never parent.
    View root = inflater.inflate(R.layout.item_checkin_double_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinDoubleRewardBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress; e.g. if day and gold resolve but reward does not, id
    // equals R.id.reward when the block is left.
    missingId: {
      id = R.id.day;
      FontTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.gold;
      ImageView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.reward;
      FontMediumTextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemCheckinDoubleRewardBinding((LinearLayout) rootView, day, gold, reward);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
