/*
 * Binds the game fragment layout, a ConstraintLayout holding a RecyclerView and an included top
 * section. inflate inflates the layout and passes the root to bind. bind finds both children by
 * ID, throwing with the missing ID's name, and wraps the included view in an IncludeMainTopBinding
 * so its contents are reached through that nested binding.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding rather than a View; the included section's root and children are reached
   * through its fields.
   */
  @NonNull
  public final IncludeMainTopBinding userRootInclude;

  private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull IncludeMainTopBinding userRootInclude) {
    this.rootView = rootView;
    this.list = list;
    this.userRootInclude = userRootInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.userRootInclude;
      // Found as a plain View because this method only checks that the ID exists; the view is then
      // passed whole to IncludeMainTopBinding.bind.
      View userRootInclude = ViewBindings.findChildViewById(rootView, id);
      if (userRootInclude == null) {
        break missingId;
      }
      IncludeMainTopBinding binding_userRootInclude = IncludeMainTopBinding.bind(userRootInclude);

      // Reached only when both lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentGameBinding((ConstraintLayout) rootView, list, binding_userRootInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
