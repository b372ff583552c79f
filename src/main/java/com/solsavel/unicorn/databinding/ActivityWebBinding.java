/*
 * Wraps the activity_web layout: a FrameLayout root holding a web view, a loadingRoot container
 * and several text and icon views. inflate creates the tree, and bind resolves the six children by
 * id in a fixed order. It returns one object whose public fields are the resolved views and whose
 * getRoot gives the frame. Any missing id aborts binding with an exception naming that id.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontBoldTextView appName;

  @NonNull
  public final IconImageView iconImageView;

  /**
   * Typed as ConstraintLayout, so the layout must declare this id on a ConstraintLayout; a view of
   * another class under this id makes the lookup below fail with a ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final ConstraintLayout loadingRoot;

  @NonNull
  public final FontTextView progressTextView;

  @NonNull
  public final FontTextView tips;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FontBoldTextView appName,
      @NonNull IconImageView iconImageView, @NonNull ConstraintLayout loadingRoot,
      @NonNull FontTextView progressTextView, @NonNull FontTextView tips,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appName = appName;
    this.iconImageView = iconImageView;
    this.loadingRoot = loadingRoot;
    this.progressTextView = progressTextView;
    this.tips = tips;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appName;
      // Checks run top to bottom, so if both tips and webView are absent, id still holds R.id.tips
      // at the break and the exception names tips, not webView.
      FontBoldTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      IconImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.loadingRoot;
      ConstraintLayout loadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (loadingRoot == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      FontTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.tips;
      FontTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; progressTextView and tips share a
      // type, so swapping them would compile yet bind each field to the other view.
      return new ActivityWebBinding((FrameLayout) rootView, appName, iconImageView, loadingRoot,
          progressTextView, tips, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
