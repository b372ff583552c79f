/*
 * Wraps the item_banner layout so callers reach its icon, name text, button, card and nested list
 * as typed fields instead of repeated view lookups. An instance is created by inflate, which
 * builds the view tree and hands it to bind, or by calling bind directly on a tree that already
 * exists. bind resolves the five child IDs in a fixed order and either returns a fully populated
 * instance or throws, so no field ever holds null.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.FontBoldButton;
import com.solsavel.unicorn.widget.FontBoldTextView;
import com.solsavel.unicorn.widget.IconImageView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconImageView bannerAppIcon;

  @NonNull
  public final FontBoldTextView bannerAppName;

  @NonNull
  public final FontBoldButton btEarn;

  @NonNull
  public final CardView cardView;

  /**
   * Nested list inside the banner item; this class never sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which checks every reference first.
   */
  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull IconImageView bannerAppIcon,
      @NonNull FontBoldTextView bannerAppName, @NonNull FontBoldButton btEarn,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerAppIcon = bannerAppIcon;
    this.bannerAppName = bannerAppName;
    this.btEarn = btEarn;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be derived, but attachment stays false here and is
    // done by addView below, so bind always gets the inflated root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // Each lookup writes its ID into id before searching, so after a break id names the missing
    // view; e.g. if the icon and name resolve but bt_earn does not, the message carries bt_earn's
    // resource name and the later IDs are never checked.
    missingId: {
      id = R.id.banner_app_icon;
      IconImageView bannerAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerAppIcon == null) {
        break missingId;
      }

      id = R.id.banner_app_name;
      FontBoldTextView bannerAppName = ViewBindings.findChildViewById(rootView, id);
      if (bannerAppName == null) {
        break missingId;
      }

      id = R.id.bt_earn;
      FontBoldButton btEarn = ViewBindings.findChildViewById(rootView, id);
      if (btEarn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ItemBannerBinding((ConstraintLayout) rootView, bannerAppIcon, bannerAppName,
          btEarn, cardView, recyclerView);
    }
    // getResourceName turns the int ID into its package-qualified name, so the exception text
    // shows a readable ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
