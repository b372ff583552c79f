/*
 * Binds dialog_welcome, a ConstraintLayout root holding a card, close and cover images and two
 * guidelines, to typed final fields. bind fetches the five children in order and either builds the
 * binding or throws naming the first missing id. The inflate overloads build the tree and defer to
 * bind.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;

public final class DialogWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Guideline end;

  @NonNull
  public final Guideline start;

  private DialogWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView close, @NonNull ImageView cover, @NonNull Guideline end,
      @NonNull Guideline start) {
    this.rootView = rootView;
    this.card = card;
    this.close = close;
    this.cover = cover;
    this.end = end;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops automatic attachment, so a given parent only supplies layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path with id holding the id that was not found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogWelcomeBinding((ConstraintLayout) rootView, card, close, cover, end, start);
    }
    // For example, if cover is missing, card and close were found, end and start are never
    // searched, and the message ends in id/cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
