/*
 * Binds the views of the activity_add_withdraw_method layout to typed final fields, so callers can
 * reach each input, card, text view and web view without looking them up by id. Both inflate
 * overloads build the view tree and then pass it to bind, which is the only caller of the private
 * constructor. bind looks up each required child in a fixed order and wraps the included toolbar
 * in its own binding. It then either returns a complete object or throws, naming the first id it
 * could not find, so every field is non-null once an instance exists.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontEditText;
import com.solsavel.unicorn.widget.FontTextView;

public final class ActivityAddWithdrawMethodBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as the LinearLayout that bind cast
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontBoldButton btnConfirm;

  @NonNull
  public final FontEditText etAccount;

  @NonNull
  public final FontEditText etEmail;

  @NonNull
  public final FontEditText etFirstName;

  @NonNull
  public final FontEditText etIdNumber;

  @NonNull
  public final FontEditText etLastName;

  @NonNull
  public final FontEditText etPhoneNumber;

  @NonNull
  public final FrameLayout faq;

  @NonNull
  public final LinearLayout layoutAccountType;

  @NonNull
  public final CardView layoutAccountTypeCardView;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutIdType;

  @NonNull
  public final CardView layoutIdTypeCardView;

  /**
   * Holds a nested binding rather than a raw View: bind passes the found include root to
   * LayoutToolbarBinding.bind, and the toolbar's own views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontTextView tvAccountType;

  @NonNull
  public final FontBoldTextView tvBigTitle;

  @NonNull
  public final FontTextView tvIdType;

  @NonNull
  public final FontTextView tvSubTitle;

  @NonNull
  public final WebView webViewPixRules;

  private ActivityAddWithdrawMethodBinding(@NonNull LinearLayout rootView,
      @NonNull FontBoldButton btnConfirm, @NonNull FontEditText etAccount,
      @NonNull FontEditText etEmail, @NonNull FontEditText etFirstName,
      @NonNull FontEditText etIdNumber, @NonNull FontEditText etLastName,
      @NonNull FontEditText etPhoneNumber, @NonNull FrameLayout faq,
      @NonNull LinearLayout layoutAccountType, @NonNull CardView layoutAccountTypeCardView,
      @NonNull LinearLayout layoutForm, @NonNull LinearLayout layoutIdType,
      @NonNull CardView layoutIdTypeCardView, @NonNull LayoutToolbarBinding layoutTitle,
      @NonNull ScrollView scrollView, @NonNull FontTextView tvAccountType,
      @NonNull FontBoldTextView tvBigTitle, @NonNull FontTextView tvIdType,
      @NonNull FontTextView tvSubTitle, @NonNull WebView webViewPixRules) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etIdNumber = etIdNumber;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.faq = faq;
    this.layoutAccountType = layoutAccountType;
    this.layoutAccountTypeCardView = layoutAccountTypeCardView;
    this.layoutForm = layoutForm;
    this.layoutIdType = layoutIdType;
    this.layoutIdTypeCardView = layoutIdTypeCardView;
    this.layoutTitle = layoutTitle;
    this.scrollView = scrollView;
    this.tvAccountType = tvAccountType;
    this.tvBigTitle = tvBigTitle;
    this.tvIdType = tvIdType;
    this.tvSubTitle = tvSubTitle;
    this.webViewPixRules = webViewPixRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root is
   * left detached.
   */
  @NonNull
  public static ActivityAddWithdrawMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWithdrawMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout parameters, and the call returns the layout's own root rather than the parent, which
    // is the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_add_withdraw_method, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true a null parent fails here
    // with a NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty children in the same order as the constructor's parameters, and that order
   * decides which one is named when several are missing; e.g. if both etAccount and faq are
   * absent, the error names etAccount.
   */
  @NonNull
  public static ActivityAddWithdrawMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight past the return; id is assigned
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.btnConfirm;
      FontBoldButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAccount;
      FontEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etEmail;
      FontEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      FontEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      FontEditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.etLastName;
      FontEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      FontEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.faq;
      FrameLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.layoutAccountType;
      LinearLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layoutAccountTypeCardView;
      CardView layoutAccountTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountTypeCardView == null) {
        break missingId;
      }

      id = R.id.layoutForm;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layoutIdType;
      LinearLayout layoutIdType = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdType == null) {
        break missingId;
      }

      id = R.id.layoutIdTypeCardView;
      CardView layoutIdTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdTypeCardView == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The include is fetched as a plain View because only its root is needed; typed access comes
      // from the nested binding built next.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built only after the null check, so this call never receives null; if it throws, the
      // exception passes straight out of this method rather than through the missingId path.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      FontTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvBigTitle;
      FontBoldTextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tvIdType;
      FontTextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      FontTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.webViewPixRules;
      WebView webViewPixRules = ViewBindings.findChildViewById(rootView, id);
      if (webViewPixRules == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddWithdrawMethodBinding((LinearLayout) rootView, btnConfirm, etAccount,
          etEmail, etFirstName, etIdNumber, etLastName, etPhoneNumber, faq, layoutAccountType,
          layoutAccountTypeCardView, layoutForm, layoutIdType, layoutIdTypeCardView,
          binding_layoutTitle, scrollView, tvAccountType, tvBigTitle, tvIdType, tvSubTitle,
          webViewPixRules);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing etEmail is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; it signals a layout that lacks a view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
