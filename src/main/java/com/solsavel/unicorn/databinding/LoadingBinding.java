/*
 * Binds the loading layout, a ConstraintLayout with a text label and a Lottie animation view, to
 * typed fields. inflate builds the view tree and bind looks up the label first, then the
 * animation. If both are absent, the exception names only loadingText.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontTextView;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView loadingText;

  /**
   * Found under R.id.lottie_anim. Nothing in this class starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView loadingText,
      @NonNull LottieAnimationView lottieAnim) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.lottieAnim = lottieAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root the loading layout
    // itself. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loadingText;
      FontTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new LoadingBinding((ConstraintLayout) rootView, loadingText, lottieAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
