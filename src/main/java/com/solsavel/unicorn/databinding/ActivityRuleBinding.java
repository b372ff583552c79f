/*
 * Gives typed access to the views of the activity_rule layout: inflate creates the view tree and
 * hands it to bind, which looks up each required child by id and packs them, together with a
 * nested toolbar binding, into one immutable object. Callers either inflate a fresh tree or call
 * bind on a tree they already hold, and both paths end in the same checks. A layout lacking any of
 * the six ids therefore fails at bind time rather than on later use.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView logContent;

  @NonNull
  public final ScrollView logOverlay;

  @NonNull
  public final Button logToggle;

  /**
   * Holds the binding of the included toolbar layout rather than a View; the toolbar's children
   * are reached through its own fields, and it is built by LayoutToolbarBinding.bind before the
   * web view is checked.
   */
  @NonNull
  public final LayoutToolbarBinding titleInclude;

  @NonNull
  public final WebView webView;

  private ActivityRuleBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull TextView logContent, @NonNull ScrollView logOverlay, @NonNull Button logToggle,
      @NonNull LayoutToolbarBinding titleInclude, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.logContent = logContent;
    this.logOverlay = logOverlay;
    this.logToggle = logToggle;
    this.titleInclude = titleInclude;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from the
    // parent without adding the view; when attachToParent is true the parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.logContent;
      TextView logContent = ViewBindings.findChildViewById(rootView, id);
      if (logContent == null) {
        break missingId;
      }

      id = R.id.logOverlay;
      ScrollView logOverlay = ViewBindings.findChildViewById(rootView, id);
      if (logOverlay == null) {
        break missingId;
      }

      id = R.id.logToggle;
      Button logToggle = ViewBindings.findChildViewById(rootView, id);
      if (logToggle == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with a ClassCastException instead of the missing-view error below.
      return new ActivityRuleBinding((LinearLayout) rootView, bottom, logContent, logOverlay,
          logToggle, binding_titleInclude, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
