/*
 * Binds the dialog_picker layout to typed references to a close area, a confirm button, a title
 * bar, a title text and a WheelPickerView. The inflate overloads build the tree and pass its root
 * to bind. bind looks up the child views by id and returns an instance only when all are present,
 * or throws naming the first missing id. The root is exposed twice, as getRoot and as the public
 * root field.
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
import com.solsavel.unicorn.feature.dialog.selected.WheelPickerView;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FontBoldButton btnPickerConfirm;

  /**
   * The same object as rootView: bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FontBoldTextView tvTitle;

  @NonNull
  public final WheelPickerView wheelPicker;

  private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull FontBoldButton btnPickerConfirm, @NonNull LinearLayout root,
      @NonNull LinearLayout titleBar, @NonNull FontBoldTextView tvTitle,
      @NonNull WheelPickerView wheelPicker) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPickerConfirm = btnPickerConfirm;
    this.root = root;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view, not the root field. The layout is inflated
    // with attach false and added by hand, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnClose, btnPickerConfirm, titleBar, tvTitle, wheelPicker, and the first
    // failure breaks with id naming it. For example, if titleBar is absent, id holds R.id.titleBar
    // and tvTitle and wheelPicker are never searched.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPickerConfirm;
      FontBoldButton btnPickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerConfirm == null) {
        break missingId;
      }

      // Taken straight from the view passed in, so this step has no null check and cannot trigger
      // the missing-id path. It throws ClassCastException if that view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPickerView wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, so getRoot() and the root field always
      // refer to one view.
      return new DialogPickerBinding((LinearLayout) rootView, btnClose, btnPickerConfirm, root,
          titleBar, tvTitle, wheelPicker);
    }
    // The exception message uses the package:type/entry resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
