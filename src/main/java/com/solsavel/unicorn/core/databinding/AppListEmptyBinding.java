/*
 * Wraps the inflated app_list_empty layout, whose root view must be a ConstraintLayout, so callers
 * get it as a typed view. Both inflate overloads end in bind, which casts the root and stores it,
 * and getRoot hands back that same view.
 */
package com.solsavel.unicorn.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solsavel.unicorn.core.R;

public final class AppListEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AppListEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attachToParent false and then adds the view by hand, so the returned
        // binding always holds the layout root rather than the parent; attaching requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.app_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppListEmptyBinding bind(@NonNull View rootView) {
        // Null gives a NullPointerException, and a root that is not a ConstraintLayout fails the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AppListEmptyBinding((ConstraintLayout) rootView);
    }
}
