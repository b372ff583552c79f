/*
 * Binds dialog_task_not_complete, a LinearLayout-rooted layout with a close frame, a go-to-task
 * button, a title bar and four text views, to typed final fields. Callers can inflate the layout,
 * optionally into a parent, or bind an existing view. bind fetches the seven children by id in
 * declaration order, then either builds the binding or throws naming the first id that was not
 * found.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class DialogTaskNotCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FontBoldButton btnGoTask;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FontTextView tvHint;

  @NonNull
  public final FontTextView tvProgress;

  @NonNull
  public final FontTextView tvProgressTitle;

  @NonNull
  public final FontBoldTextView tvTitle;

  private DialogTaskNotCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull FontBoldButton btnGoTask,
      @NonNull LinearLayout titleBar, @NonNull FontTextView tvHint,
      @NonNull FontTextView tvProgress, @NonNull FontTextView tvProgressTitle,
      @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoTask = btnGoTask;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskNotCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskNotCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching: the root takes layout params from parent if one is
    // given, and is attached below only on request.
    View root = inflater.inflate(R.layout.dialog_task_not_complete, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskNotCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all seven null checks one exit; after a break, id holds the id of the view
    // that was missing.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoTask;
      FontBoldButton btnGoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTask == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      FontTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      FontTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      FontTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are present here, so every @NonNull field of the result is set.
      return new DialogTaskNotCompleteBinding((LinearLayout) rootView, btnClose, btnGoTask,
          titleBar, tvHint, tvProgress, tvProgressTitle, tvTitle);
    }
    // Turns the numeric id into its resource name. For example, a missing tvHint gives "Missing
    // required view with ID: " followed by a name ending in id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
