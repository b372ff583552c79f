/*
 * Gives typed, direct access to the views of the include_reward_recommend layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which requires three
 * children found by id in order and throws naming the first absent one. Otherwise it returns an
 * instance whose recommendRoot field is the root itself.
 */
package com.solsavel.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavel.unicorn.R;
import com.solsavel.unicorn.widget.DashedLineView;
import com.solsavel.unicorn.widget.FontBoldTextView;

public final class IncludeRewardRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashedLineView myDashedLine;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  /**
   * Same object as rootView and getRoot; bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout recommendRoot;

  @NonNull
  public final FontBoldTextView recommendTitle;

  private IncludeRewardRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull DashedLineView myDashedLine, @NonNull RecyclerView recommendRecyclerView,
      @NonNull RelativeLayout recommendRoot, @NonNull FontBoldTextView recommendTitle) {
    this.rootView = rootView;
    this.myDashedLine = myDashedLine;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendRoot = recommendRoot;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRewardRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRewardRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. The parent only supplies layout params, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.include_reward_recommend, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRewardRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the id of the current lookup out of the block; with myDashedLine present but
    // recommendRecyclerView absent, the exception below names recommendRecyclerView.
    missingId: {
      id = R.id.myDashedLine;
      DashedLineView myDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (myDashedLine == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      // Cast placed before the recommendTitle lookup, so a root of another type throws
      // ClassCastException even when recommendTitle is also missing.
      RelativeLayout recommendRoot = (RelativeLayout) rootView;

      id = R.id.recommendTitle;
      FontBoldTextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      return new IncludeRewardRecommendBinding((RelativeLayout) rootView, myDashedLine,
          recommendRecyclerView, recommendRoot, recommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
