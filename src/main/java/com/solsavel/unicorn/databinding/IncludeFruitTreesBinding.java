/*
 * Gives typed, direct access to the views of the include_fruit_trees layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which checks four children
 * by id in order and throws naming the first absent one. Otherwise it returns an instance in which
 * rootView and the public root field are the same object.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontTextView;

public final class IncludeFruitTreesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView fruitBubbleImage;

  @NonNull
  public final AppCompatImageView fruitImage;

  /**
   * Set to the root view itself in bind, not found by id, so it equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FontTextView time;

  private IncludeFruitTreesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView fruitBubbleImage, @NonNull AppCompatImageView fruitImage,
      @NonNull RelativeLayout root, @NonNull FontTextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fruitBubbleImage = fruitBubbleImage;
    this.fruitImage = fruitImage;
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFruitTreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFruitTreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. The parent only supplies layout params, and
    // attaching is done explicitly below when asked.
    View root = inflater.inflate(R.layout.include_fruit_trees, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFruitTreesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so after a break id names the missing view; if
    // cardView and fruitBubbleImage exist but fruitImage does not, fruitImage is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fruitBubbleImage;
      AppCompatImageView fruitBubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (fruitBubbleImage == null) {
        break missingId;
      }

      id = R.id.fruitImage;
      AppCompatImageView fruitImage = ViewBindings.findChildViewById(rootView, id);
      if (fruitImage == null) {
        break missingId;
      }

      // Cast of the root, done before the time lookup; a root of another type throws
      // ClassCastException instead of a missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new IncludeFruitTreesBinding((RelativeLayout) rootView, cardView, fruitBubbleImage,
          fruitImage, root, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
