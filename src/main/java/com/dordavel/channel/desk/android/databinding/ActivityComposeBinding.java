/*
 * Wraps a layout whose root is itself a ComposeView and which exposes no child views. inflate
 * hands the inflated root to bind, which only casts it, so getRoot is the sole way to reach the
 * view.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ActivityComposeBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    private ActivityComposeBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.activity_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComposeBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check bind could return a binding whose root
        // is null; a null argument instead throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root element must be a ComposeView, or this cast throws a
        // ClassCastException.
        return new ActivityComposeBinding((ComposeView) rootView);
    }
}
