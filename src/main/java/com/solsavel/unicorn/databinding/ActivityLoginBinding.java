/*
 * Holds typed references to the activity_login layout under a ConstraintLayout root: two
 * FontEditTexts, three FontTextViews, a FontBoldButton, an IconImageView, three container layouts
 * and an included toolbar wrapped in LayoutToolbarBinding. Each inflate path ends in bind, which
 * resolves eleven ids in the alphabetical order of the field names and passes them to the private
 * constructor, so no public field is null on a returned instance. A tree that lacks any one of
 * those ids yields no binding at all, only an exception naming the first missing id.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontEditText;
import com.solsavel.unicorn.widget.FontTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView area;

  @NonNull
  public final LinearLayoutCompat areaRoot;

  @NonNull
  public final FontEditText code;

  @NonNull
  public final LinearLayout codeRoot;

  @NonNull
  public final IconImageView icon;

  @NonNull
  public final FontEditText phone;

  @NonNull
  public final LinearLayoutCompat phoneRoot;

  @NonNull
  public final FontTextView sendCode;

  @NonNull
  public final FontBoldButton submit;

  @NonNull
  public final LayoutToolbarBinding titleInclude;

  @NonNull
  public final FontTextView userAgreement;

  /**
   * Parameters are in the same order as the lookups in bind, and the include slot takes the
   * LayoutToolbarBinding wrapper rather than the raw view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView area,
      @NonNull LinearLayoutCompat areaRoot, @NonNull FontEditText code,
      @NonNull LinearLayout codeRoot, @NonNull IconImageView icon, @NonNull FontEditText phone,
      @NonNull LinearLayoutCompat phoneRoot, @NonNull FontTextView sendCode,
      @NonNull FontBoldButton submit, @NonNull LayoutToolbarBinding titleInclude,
      @NonNull FontTextView userAgreement) {
    this.rootView = rootView;
    this.area = area;
    this.areaRoot = areaRoot;
    this.code = code;
    this.codeRoot = codeRoot;
    this.icon = icon;
    this.phone = phone;
    this.phoneRoot = phoneRoot;
    this.sendCode = sendCode;
    this.submit = submit;
    this.titleInclude = titleInclude;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // not found.
    missingId: {
      id = R.id.area;
      FontTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaRoot;
      LinearLayoutCompat areaRoot = ViewBindings.findChildViewById(rootView, id);
      if (areaRoot == null) {
        break missingId;
      }

      id = R.id.code;
      FontEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeRoot;
      LinearLayout codeRoot = ViewBindings.findChildViewById(rootView, id);
      if (codeRoot == null) {
        break missingId;
      }

      id = R.id.icon;
      IconImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phone;
      FontEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneRoot;
      LinearLayoutCompat phoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.sendCode;
      FontTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.submit;
      FontBoldButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The toolbar include is found as a plain View and handed to LayoutToolbarBinding.bind, so
      // its inner views are reached through binding_titleInclude.
      LayoutToolbarBinding binding_titleInclude = LayoutToolbarBinding.bind(titleInclude);

      id = R.id.userAgreement;
      FontTextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // All eleven lookups have passed at this point, and the cast requires the root to be a
      // ConstraintLayout or throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, area, areaRoot, code, codeRoot,
          icon, phone, phoneRoot, sendCode, submit, binding_titleInclude, userAgreement);
    }
    // For example, if area through submit are found but userAgreement is missing, id is
    // R.id.userAgreement and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
