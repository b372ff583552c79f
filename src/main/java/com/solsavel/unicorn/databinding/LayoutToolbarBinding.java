/*
 * Binds the layout_toolbar layout to typed fields: a ConstraintLayout root holding a back
 * FrameLayout, its back icon and a title text. inflate builds the view and hands it to bind. bind
 * finds the three children by id and throws with the resource name of the first one missing.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontTextView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as the root view. bind assigns it from rootView instead of looking it up, so it
   * can never be missing.
   */
  @NonNull
  public final ConstraintLayout titleRoot;

  @NonNull
  public final FontTextView tvTitle;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout back,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout titleRoot,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivBack = ivBack;
    this.titleRoot = titleRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, and attaches by hand when asked. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup is needed because titleRoot is the root. This cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout titleRoot = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((ConstraintLayout) rootView, back, ivBack, titleRoot,
          tvTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup failed: back, ivBack or
    // tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
