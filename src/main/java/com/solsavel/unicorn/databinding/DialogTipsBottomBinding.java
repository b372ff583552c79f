/*
 * Binds dialog_tips_bottom, a ConstraintLayout-rooted dialog, to typed fields for its guidelines,
 * title frame and image, background, close and start icons, and text views. bind looks up ten
 * children by id and reuses the root itself as layout_2. It then returns the binding or throws
 * naming the first id it could not find. The inflate overloads only build the tree and hand it to
 * bind.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontMediumTextView;

public final class DialogTipsBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline TitleGuideEnd;

  @NonNull
  public final Guideline TitleGuideStart;

  @NonNull
  public final FrameLayout TitleRoot;

  @NonNull
  public final ImageView TitleTop;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FontBoldTextView desc;

  @NonNull
  public final FontBoldTextView go;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final FontMediumTextView title;

  private DialogTipsBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline TitleGuideEnd, @NonNull Guideline TitleGuideStart,
      @NonNull FrameLayout TitleRoot, @NonNull ImageView TitleTop, @NonNull View bg,
      @NonNull ImageView close, @NonNull FontBoldTextView desc, @NonNull FontBoldTextView go,
      @NonNull ImageView iconStart, @NonNull ConstraintLayout layout_2,
      @NonNull FontMediumTextView title) {
    this.rootView = rootView;
    this.TitleGuideEnd = TitleGuideEnd;
    this.TitleGuideStart = TitleGuideStart;
    this.TitleRoot = TitleRoot;
    this.TitleTop = TitleTop;
    this.bg = bg;
    this.close = close;
    this.desc = desc;
    this.go = go;
    this.iconStart = iconStart;
    this.layout_2 = layout_2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving it to the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, when given, only shapes the layout params.
    // If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_tips_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBottomBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to the failing id, which the code after
    // the block turns into a name.
    missingId: {
      id = R.id._title_guide_end;
      // Guidelines are ordinary views in the tree, so they are found by id like the others, and a
      // missing one fails the bind the same way.
      Guideline TitleGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (TitleGuideEnd == null) {
        break missingId;
      }

      id = R.id._title_guide_start;
      Guideline TitleGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (TitleGuideStart == null) {
        break missingId;
      }

      id = R.id._title_root;
      FrameLayout TitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (TitleRoot == null) {
        break missingId;
      }

      id = R.id._title_top;
      ImageView TitleTop = ViewBindings.findChildViewById(rootView, id);
      if (TitleTop == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      FontBoldTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go;
      FontBoldTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      // The root stands in for layout_2 with no lookup, so this step cannot reach the error path.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.title;
      FontMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, here and above, but both casts yield the same object, so getRoot()
      // and layout_2 are interchangeable.
      return new DialogTipsBottomBinding((ConstraintLayout) rootView, TitleGuideEnd,
          TitleGuideStart, TitleRoot, TitleTop, bg, close, desc, go, iconStart, layout2, title);
    }
    // For example, if go is missing, desc has already been found, iconStart and title are never
    // searched, and the message ends in id/go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
