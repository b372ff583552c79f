/*
 * Wraps the item_gold_detail layout, a LinearLayout with a medium-font gold text, an icon and a
 * name text. inflate produces the view tree and routes it through bind, which resolves gold, icon
 * and name in that order and only then builds the binding, so every exposed field refers to a
 * found view.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemGoldDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FontMediumTextView; bind requires the gold ID to resolve to that type.
   */
  @NonNull
  public final FontMediumTextView gold;

  @NonNull
  public final IconImageView icon;

  @NonNull
  public final FontTextView name;

  /**
   * Private; its arguments arrive non-null from bind.
   */
  private ItemGoldDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FontMediumTextView gold, @NonNull IconImageView icon,
      @NonNull FontTextView name) {
    this.rootView = rootView;
    this.gold = gold;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so bind gets the inflated root; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_gold_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldDetailBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // id holds the ID being searched; when icon is absent, id equals R.id.icon at the break and
    // name is not searched.
    missingId: {
      id = R.id.gold;
      FontMediumTextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.icon;
      IconImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new ItemGoldDetailBinding((LinearLayout) rootView, gold, icon, name);
    }
    // The resource name lets the exception identify the view by its declared ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
