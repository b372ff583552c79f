/*
 * Holds typed references to the item_contact layout: a name text, a submit button and an icon
 * view, under a LinearLayout root. Instances come from bind, either called directly on an existing
 * tree or reached through inflate. bind either returns with all three views found or throws,
 * naming the first one it could not find.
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
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontBoldButton submit;

  /**
   * Typed as IconImageView; the view with the tvLanguage ID must be of that type or the assignment
   * in bind fails.
   */
  @NonNull
  public final IconImageView tvLanguage;

  /**
   * Private; bind is the only caller and has already checked each argument.
   */
  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull FontTextView name,
      @NonNull FontBoldButton submit, @NonNull IconImageView tvLanguage) {
    this.rootView = rootView;
    this.name = name;
    this.submit = submit;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root to parent afterwards only on request; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // Lookups run name, submit, tvLanguage; id is reassigned before each so the exception below
    // can report which one ended the block.
    missingId: {
      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      FontBoldButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      IconImageView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ItemContactBinding((LinearLayout) rootView, name, submit, tvLanguage);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
