/*
 * Wraps the inflated app_list_status layout, whose root view must be an AppCompatTextView, so
 * callers get the status text view directly. Both inflate overloads end in bind, which casts the
 * root and stores it, and getRoot returns that same view.
 */
package com.solsavel.unicorn.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solsavel.unicorn.core.R;

public final class AppListStatusBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private AppListStatusBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppListStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppListStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so the binding always holds
        // the layout root and not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.app_list_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppListStatusBinding bind(@NonNull View rootView) {
        // Null gives a NullPointerException, and a root that is not an AppCompatTextView fails the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AppListStatusBinding((AppCompatTextView) rootView);
    }
}
