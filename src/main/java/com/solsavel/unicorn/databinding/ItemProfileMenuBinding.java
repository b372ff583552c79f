/*
 * Binds the item_profile_menu layout, a ConstraintLayout root with arrow and icon images, a title
 * text and a withdrawalUnread circle image, all required. Inflation goes through bind, which
 * resolves the four children by id in declaration order and passes them to the private
 * constructor. If any is missing, bind throws a NullPointerException naming the first absent id
 * instead of returning a binding.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.CircleImageView;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemProfileMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * The same id is bound by ItemMyPrizeBinding, but each lookup is confined to its own root, so
   * both layouts can use it.
   */
  @NonNull
  public final CircleImageView withdrawalUnread;

  private ItemProfileMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull FontTextView tvTitle,
      @NonNull CircleImageView withdrawalUnread) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.withdrawalUnread = withdrawalUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root that bind expects.
    View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
    // A null parent with attachToParent true fails here, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for reporting: if ivArrow and tvTitle are both missing, the message names
      // ivArrow.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.withdrawalUnread;
      CircleImageView withdrawalUnread = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalUnread == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemProfileMenuBinding((ConstraintLayout) rootView, ivArrow, ivIcon, tvTitle,
          withdrawalUnread);
    }
    // A missing title gives "Missing required view with ID: com.solsavel.unicorn:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
