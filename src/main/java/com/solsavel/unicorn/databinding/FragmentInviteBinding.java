/*
 * Wraps the invite screen's layout, R.layout.fragment_invite, by holding typed references to its
 * root RelativeLayout and to views found under that root. The two inflate overloads build the view
 * tree and pass it to bind. bind looks up each required id in a fixed order and calls the private
 * constructor only when every lookup succeeds. If a view is absent, bind stops at that id and
 * throws a NullPointerException naming it, so a binding object never holds a null field. The root
 * is also exposed a second time as inviteRoot, taken by cast rather than by id.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.FontButton;
import com.solsavel.unicorn.widget.FontEditText;
import com.solsavel.unicorn.widget.FontMediumTextView;
import com.solsavel.unicorn.widget.FontTextView;

public final class FragmentInviteBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; getRoot returns it, and inviteRoot refers
   * to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast; bind fills it from
   * R.id._bg_t, and the constructor receives it as _bgT.
   */
  @NonNull
  public final View BgT;

  @NonNull
  public final FontEditText bindingInviteCode;

  @NonNull
  public final FontButton bindingInviteCodeSubmit;

  @NonNull
  public final View bottom;

  @NonNull
  public final FontTextView btnCopy;

  @NonNull
  public final FontTextView btnDetails;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final FontTextView btnRule;

  @NonNull
  public final LinearLayout btnTelegram;

  @NonNull
  public final LinearLayout btnWhatsapp;

  @NonNull
  public final CardView cardSocial;

  @NonNull
  public final CardView cardStatistics;

  @NonNull
  public final View chatT;

  @NonNull
  public final FontTextView descEarnedLastNDays;

  @NonNull
  public final FontTextView descInviteUser;

  @NonNull
  public final FontTextView descTotalCoins;

  @NonNull
  public final FontBoldTextView earnedLastNDays;

  @NonNull
  public final FontTextView inviteCode;

  @NonNull
  public final CardView inviteCodeCard;

  @NonNull
  public final FontButton inviteCodeCopy;

  @NonNull
  public final FrameLayout inviteCodeCopyRoot;

  @NonNull
  public final FontBoldTextView inviteCodeTitle;

  /**
   * Not found by id: bind assigns the root itself here, so inviteRoot and getRoot() are one view,
   * and a change made through one is seen through the other.
   */
  @NonNull
  public final RelativeLayout inviteRoot;

  @NonNull
  public final FontBoldTextView inviteUserNum;

  @NonNull
  public final ImageView ivInviteBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * One of four Guideline fields, with redBR, redTB and redTT; like every other field, its id must
   * exist under the root or bind throws before any binding is built.
   */
  @NonNull
  public final Guideline redBL;

  @NonNull
  public final Guideline redBR;

  @NonNull
  public final ConstraintLayout redPackageRoot;

  @NonNull
  public final Guideline redTB;

  @NonNull
  public final Guideline redTT;

  @NonNull
  public final FontBoldTextView tvCommission;

  @NonNull
  public final FontBoldTextView tvCommissionD;

  @NonNull
  public final FontMediumTextView tvCommissionLabel;

  @NonNull
  public final FontBoldTextView tvGold;

  @NonNull
  public final FontMediumTextView tvGoldLabel;

  @NonNull
  public final FontTextView tvInvitationAvailable;

  @NonNull
  public final FontTextView tvInviteLink;

  @NonNull
  public final FontMediumTextView tvPlus;

  @NonNull
  public final FontBoldTextView tvSocialTitle;

  @NonNull
  public final FontBoldTextView tvStatisticsTitle;

  @NonNull
  public final ImageView tvTopView;

  @NonNull
  public final FontBoldTextView tvTotalCoinsNum;

  @NonNull
  public final FontMediumTextView tvUpto;

  @NonNull
  public final FontTextView txtFacebook;

  @NonNull
  public final FontTextView txtTelegram;

  @NonNull
  public final FontTextView txtWhatsApp;

  /**
   * Private, so an instance can only come from bind, which calls this only after every lookup has
   * returned non-null. Arguments are positional, so a new field must be added in the same place
   * here and in the call at the end of bind.
   */
  private FragmentInviteBinding(@NonNull RelativeLayout rootView, @NonNull View _bgT,
      @NonNull FontEditText bindingInviteCode, @NonNull FontButton bindingInviteCodeSubmit,
      @NonNull View bottom, @NonNull FontTextView btnCopy, @NonNull FontTextView btnDetails,
      @NonNull LinearLayout btnFacebook, @NonNull FontTextView btnRule,
      @NonNull LinearLayout btnTelegram, @NonNull LinearLayout btnWhatsapp,
      @NonNull CardView cardSocial, @NonNull CardView cardStatistics, @NonNull View chatT,
      @NonNull FontTextView descEarnedLastNDays, @NonNull FontTextView descInviteUser,
      @NonNull FontTextView descTotalCoins, @NonNull FontBoldTextView earnedLastNDays,
      @NonNull FontTextView inviteCode, @NonNull CardView inviteCodeCard,
      @NonNull FontButton inviteCodeCopy, @NonNull FrameLayout inviteCodeCopyRoot,
      @NonNull FontBoldTextView inviteCodeTitle, @NonNull RelativeLayout inviteRoot,
      @NonNull FontBoldTextView inviteUserNum, @NonNull ImageView ivInviteBg,
      @NonNull ImageView ivTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull Guideline redBL, @NonNull Guideline redBR, @NonNull ConstraintLayout redPackageRoot,
      @NonNull Guideline redTB, @NonNull Guideline redTT, @NonNull FontBoldTextView tvCommission,
      @NonNull FontBoldTextView tvCommissionD, @NonNull FontMediumTextView tvCommissionLabel,
      @NonNull FontBoldTextView tvGold, @NonNull FontMediumTextView tvGoldLabel,
      @NonNull FontTextView tvInvitationAvailable, @NonNull FontTextView tvInviteLink,
      @NonNull FontMediumTextView tvPlus, @NonNull FontBoldTextView tvSocialTitle,
      @NonNull FontBoldTextView tvStatisticsTitle, @NonNull ImageView tvTopView,
      @NonNull FontBoldTextView tvTotalCoinsNum, @NonNull FontMediumTextView tvUpto,
      @NonNull FontTextView txtFacebook, @NonNull FontTextView txtTelegram,
      @NonNull FontTextView txtWhatsApp) {
    this.rootView = rootView;
    // The parameter _bgT maps onto the public field BgT; every other assignment copies an argument
    // into the field of the same name.
    this.BgT = _bgT;
    this.bindingInviteCode = bindingInviteCode;
    this.bindingInviteCodeSubmit = bindingInviteCodeSubmit;
    this.bottom = bottom;
    this.btnCopy = btnCopy;
    this.btnDetails = btnDetails;
    this.btnFacebook = btnFacebook;
    this.btnRule = btnRule;
    this.btnTelegram = btnTelegram;
    this.btnWhatsapp = btnWhatsapp;
    this.cardSocial = cardSocial;
    this.cardStatistics = cardStatistics;
    this.chatT = chatT;
    this.descEarnedLastNDays = descEarnedLastNDays;
    this.descInviteUser = descInviteUser;
    this.descTotalCoins = descTotalCoins;
    this.earnedLastNDays = earnedLastNDays;
    this.inviteCode = inviteCode;
    this.inviteCodeCard = inviteCodeCard;
    this.inviteCodeCopy = inviteCodeCopy;
    this.inviteCodeCopyRoot = inviteCodeCopyRoot;
    this.inviteCodeTitle = inviteCodeTitle;
    this.inviteRoot = inviteRoot;
    this.inviteUserNum = inviteUserNum;
    this.ivInviteBg = ivInviteBg;
    this.ivTitle = ivTitle;
    this.nestedScrollView = nestedScrollView;
    this.redBL = redBL;
    this.redBR = redBR;
    this.redPackageRoot = redPackageRoot;
    this.redTB = redTB;
    this.redTT = redTT;
    this.tvCommission = tvCommission;
    this.tvCommissionD = tvCommissionD;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvGold = tvGold;
    this.tvGoldLabel = tvGoldLabel;
    this.tvInvitationAvailable = tvInvitationAvailable;
    this.tvInviteLink = tvInviteLink;
    this.tvPlus = tvPlus;
    this.tvSocialTitle = tvSocialTitle;
    this.tvStatisticsTitle = tvStatisticsTitle;
    this.tvTopView = tvTopView;
    this.tvTotalCoinsNum = tvTotalCoinsNum;
    this.tvUpto = tvUpto;
    this.txtFacebook = txtFacebook;
    this.txtTelegram = txtTelegram;
    this.txtWhatsApp = txtWhatsApp;
  }

  /**
   * Declared as RelativeLayout rather than View, which Java permits because an override may narrow
   * the return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes get no parent to build
   * layout params from; use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while leaving the adding to the step below. The returned view is therefore
    // always the layout's own root, never parent.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, provided it is a RelativeLayout and every required id
   * can be found under it.
   */
  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so with several views missing only
      // the earliest in this sequence is reported; if btnRule and tvGold were both absent, the
      // message would name btnRule.
      id = R.id._bg_t;
      View _bgT = ViewBindings.findChildViewById(rootView, id);
      if (_bgT == null) {
        break missingId;
      }

      id = R.id.bindingInviteCode;
      // findChildViewById returns whatever type the assignment expects, so the cast is checked
      // here: if the view with this id is not a FontEditText, a ClassCastException is thrown
      // instead of the missing-view error.
      FontEditText bindingInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (bindingInviteCode == null) {
        break missingId;
      }

      id = R.id.bindingInviteCodeSubmit;
      FontButton bindingInviteCodeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bindingInviteCodeSubmit == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      FontTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      FontTextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnRule;
      FontTextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      LinearLayout btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      LinearLayout btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.cardSocial;
      CardView cardSocial = ViewBindings.findChildViewById(rootView, id);
      if (cardSocial == null) {
        break missingId;
      }

      id = R.id.cardStatistics;
      CardView cardStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cardStatistics == null) {
        break missingId;
      }

      // The id is snake_case (chat_t) while the field is camelCase; the R.id constant, not the
      // field name, decides which view is bound.
      id = R.id.chat_t;
      View chatT = ViewBindings.findChildViewById(rootView, id);
      if (chatT == null) {
        break missingId;
      }

      id = R.id.desc_earned_last_n_days;
      FontTextView descEarnedLastNDays = ViewBindings.findChildViewById(rootView, id);
      if (descEarnedLastNDays == null) {
        break missingId;
      }

      id = R.id.desc_invite_user;
      FontTextView descInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (descInviteUser == null) {
        break missingId;
      }

      id = R.id.desc_total_coins;
      FontTextView descTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (descTotalCoins == null) {
        break missingId;
      }

      id = R.id.earned_last_n_days;
      FontBoldTextView earnedLastNDays = ViewBindings.findChildViewById(rootView, id);
      if (earnedLastNDays == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      FontTextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_code_card;
      CardView inviteCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeCard == null) {
        break missingId;
      }

      id = R.id.inviteCodeCopy;
      FontButton inviteCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeCopy == null) {
        break missingId;
      }

      id = R.id.inviteCodeCopyRoot;
      FrameLayout inviteCodeCopyRoot = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeCopyRoot == null) {
        break missingId;
      }

      id = R.id.inviteCodeTitle;
      FontBoldTextView inviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. The same cast recurs in the
      // constructor call, so getRoot and inviteRoot always share one type and one object.
      RelativeLayout inviteRoot = (RelativeLayout) rootView;

      id = R.id.invite_user_num;
      FontBoldTextView inviteUserNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteUserNum == null) {
        break missingId;
      }

      id = R.id.ivInviteBg;
      ImageView ivInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Guideline lookups are as strict as those for visible widgets; removing one from the layout
      // makes bind fail at this id.
      id = R.id.red_b_l;
      Guideline redBL = ViewBindings.findChildViewById(rootView, id);
      if (redBL == null) {
        break missingId;
      }

      id = R.id.red_b_r;
      Guideline redBR = ViewBindings.findChildViewById(rootView, id);
      if (redBR == null) {
        break missingId;
      }

      id = R.id.redPackageRoot;
      ConstraintLayout redPackageRoot = ViewBindings.findChildViewById(rootView, id);
      if (redPackageRoot == null) {
        break missingId;
      }

      id = R.id.red_t_b;
      Guideline redTB = ViewBindings.findChildViewById(rootView, id);
      if (redTB == null) {
        break missingId;
      }

      id = R.id.red_t_t;
      Guideline redTT = ViewBindings.findChildViewById(rootView, id);
      if (redTT == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      FontBoldTextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      // The id mixes camelCase with an underscore (tvCommission_d) while the field drops it, so
      // search by the R.id name when tracing this field back to the layout.
      id = R.id.tvCommission_d;
      FontBoldTextView tvCommissionD = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionD == null) {
        break missingId;
      }

      id = R.id.tvCommissionLabel;
      FontMediumTextView tvCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionLabel == null) {
        break missingId;
      }

      id = R.id.tvGold;
      FontBoldTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGoldLabel;
      FontMediumTextView tvGoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldLabel == null) {
        break missingId;
      }

      id = R.id.tvInvitationAvailable;
      FontTextView tvInvitationAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationAvailable == null) {
        break missingId;
      }

      id = R.id.tvInviteLink;
      FontTextView tvInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteLink == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      FontMediumTextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvSocialTitle;
      FontBoldTextView tvSocialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialTitle == null) {
        break missingId;
      }

      id = R.id.tvStatisticsTitle;
      FontBoldTextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.tvTopView;
      ImageView tvTopView = ViewBindings.findChildViewById(rootView, id);
      if (tvTopView == null) {
        break missingId;
      }

      id = R.id.tv_total_coins_num;
      FontBoldTextView tvTotalCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoinsNum == null) {
        break missingId;
      }

      id = R.id.tvUpto;
      FontMediumTextView tvUpto = ViewBindings.findChildViewById(rootView, id);
      if (tvUpto == null) {
        break missingId;
      }

      id = R.id.txt_facebook;
      FontTextView txtFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txt_telegram;
      FontTextView txtTelegram = ViewBindings.findChildViewById(rootView, id);
      if (txtTelegram == null) {
        break missingId;
      }

      // Final lookup: a layout missing only this view still throws after all earlier views were
      // found, and no partial binding is returned.
      id = R.id.txt_whats_app;
      FontTextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, once as rootView
      // and once as inviteRoot.
      return new FragmentInviteBinding((RelativeLayout) rootView, _bgT, bindingInviteCode,
          bindingInviteCodeSubmit, bottom, btnCopy, btnDetails, btnFacebook, btnRule, btnTelegram,
          btnWhatsapp, cardSocial, cardStatistics, chatT, descEarnedLastNDays, descInviteUser,
          descTotalCoins, earnedLastNDays, inviteCode, inviteCodeCard, inviteCodeCopy,
          inviteCodeCopyRoot, inviteCodeTitle, inviteRoot, inviteUserNum, ivInviteBg, ivTitle,
          nestedScrollView, redBL, redBR, redPackageRoot, redTB, redTT, tvCommission, tvCommissionD,
          tvCommissionLabel, tvGold, tvGoldLabel, tvInvitationAvailable, tvInviteLink, tvPlus,
          tvSocialTitle, tvStatisticsTitle, tvTopView, tvTotalCoinsNum, tvUpto, txtFacebook,
          txtTelegram, txtWhatsApp);
    }
    // Only reached through a break, so id still holds the constant from the failed lookup;
    // getResourceName turns it into a name of the form package:id/entry, for example one ending in
    // id/btnRule.
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the resource name, so a layout that drops a required view fails at bind time rather
    // than at the first later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
