/*
 * Binds the item_language_option layout, a LinearLayout holding a CheckBox and a language text.
 * inflate creates the tree and passes it to bind, which finds cbCheck, then tvLanguage, and
 * returns the binding only if both exist; otherwise it throws with the missing ID's resource name.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontTextView;

public final class ItemLanguageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Standard CheckBox; this class never reads or sets its checked state.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final FontTextView tvLanguage;

  /**
   * Private; bind is the sole caller.
   */
  private ItemLanguageOptionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull FontTextView tvLanguage) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked; a null parent then
    // fails at addView.
    View root = inflater.inflate(R.layout.item_language_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageOptionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // If cbCheck is missing, id stays R.id.cbCheck and tvLanguage is never looked up.
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      FontTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemLanguageOptionBinding((LinearLayout) rootView, cbCheck, tvLanguage);
    }
    // Names the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
