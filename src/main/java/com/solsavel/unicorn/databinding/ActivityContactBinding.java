/*
 * Binds the activity_contact layout, which holds three included layouts: two of the same kind,
 * kept as separate ItemContactBinding objects, and one toolbar binding. inflate passes the
 * inflated tree to bind. bind finds each include root, wraps it in its binding, and throws naming
 * the first missing id.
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

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemContactBinding emailContent;

  /**
   * Same binding type as emailContent but built from a different include root, so the two objects
   * refer to separate view trees.
   */
  @NonNull
  public final ItemContactBinding tgContent;

  @NonNull
  public final LayoutToolbarBinding titleInclude;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull ItemContactBinding emailContent, @NonNull ItemContactBinding tgContent,
      @NonNull LayoutToolbarBinding titleInclude) {
    this.rootView = rootView;
    this.emailContent = emailContent;
    this.tgContent = tgContent;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Looked up by email_content while the field is named emailContent; an error reports the
      // resource name, not the field name.
      id = R.id.email_content;
      View emailContent = ViewBindings.findChildViewById(rootView, id);
      if (emailContent == null) {
        break missingId;
      }
      ItemContactBinding binding_emailContent = ItemContactBinding.bind(emailContent);

      id = R.id.tg_content;
      View tgContent = ViewBindings.findChildViewById(rootView, id);
      if (tgContent == null) {
        break missingId;
      }
      ItemContactBinding binding_tgContent = ItemContactBinding.bind(tgContent);

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      // No plain widgets are bound here, since every field besides the root is a nested binding;
      // the cast needs a LinearLayout root.
      return new ActivityContactBinding((LinearLayout) rootView, binding_emailContent,
          binding_tgContent, binding_titleInclude);
    }
    // Reached only via break, with id holding the include that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
