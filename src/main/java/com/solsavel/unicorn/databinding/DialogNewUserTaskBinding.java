/*
 * Binds the dialog_new_user_task layout to typed references to eleven views: a button, a close
 * area with its image, a background image, three texts and four constraint guidelines. The inflate
 * overloads build the tree and pass its root to bind. bind checks each id in turn and returns an
 * instance only when every view is found; otherwise it throws NullPointerException naming the
 * first missing one. Callers reach the views through the public fields and show getRoot.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class DialogNewUserTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontBoldButton btnDownload;

  /**
   * A FrameLayout separate from ivClose; both are looked up and both are required.
   */
  @NonNull
  public final FrameLayout closeArea;

  /**
   * The four guidelines are required like visible views, so removing any of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivClose;

  /**
   * Distinct from ivClose; both are ImageView and are told apart only by their ids.
   */
  @NonNull
  public final ImageView ivRedPacketBg;

  @NonNull
  public final FontBoldTextView tvAmount;

  @NonNull
  public final FontTextView tvDesc;

  @NonNull
  public final FontBoldTextView tvTitle;

  private DialogNewUserTaskBinding(@NonNull LinearLayout rootView,
      @NonNull FontBoldButton btnDownload, @NonNull FrameLayout closeArea,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivRedPacketBg, @NonNull FontBoldTextView tvAmount,
      @NonNull FontTextView tvDesc, @NonNull FontBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.closeArea = closeArea;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivClose = ivClose;
    this.ivRedPacketBg = ivRedPacketBg;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the inflater returns the layout root while a
    // non-null parent still supplies layout params. Attaching is done afterwards, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserTaskBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in declaration order and stop at the first failure. For example, if
    // btnDownload, closeArea and guidelineBottom are found but guidelineEnd is not, id holds
    // R.id.guidelineEnd at the break, and the remaining two guidelines, both images and all three
    // texts are never searched.
    missingId: {
      id = R.id.btnDownload;
      FontBoldButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.closeArea;
      FrameLayout closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      // Guidelines are fetched with the same lookup as other views, so each must carry its id
      // inside the tree below the root.
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRedPacketBg;
      ImageView ivRedPacketBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketBg == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      FontBoldTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogNewUserTaskBinding((LinearLayout) rootView, btnDownload, closeArea,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivClose, ivRedPacketBg,
          tvAmount, tvDesc, tvTitle);
    }
    // Turns the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
