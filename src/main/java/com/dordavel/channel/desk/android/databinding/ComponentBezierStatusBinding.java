/*
 * Inflates or wraps the status layout, whose root is a BorderLayout holding an icon and an
 * indicator view. inflate forwards the new tree to bind. bind finds the two children by id in
 * order, takes the root itself as statusBorder, and throws with the name of the first id it cannot
 * find.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierStatusBinding implements ViewBinding {
    @NonNull
    private final BorderLayout rootView;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final BorderLayout statusBorder;

    @NonNull
    public final View statusIndicator;

    private ComponentBezierStatusBinding(
            @NonNull BorderLayout rootView,
            @NonNull AppCompatImageView statusIcon,
            @NonNull BorderLayout statusBorder,
            @NonNull View statusIndicator
    ) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.statusBorder = statusBorder;
        this.statusIndicator = statusIndicator;
    }

    @Override
    @NonNull
    public BorderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBezierStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentBezierStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies only layout params here; attaching is a separate step. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(LayoutIds.componentBezierStatus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBezierStatusBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, breaking out of this block leaves id naming
        // the missing view.
        missingId: {
            id = ViewIds.statusIcon;
        AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            break missingId;
        }

        // statusBorder is the root cast, not a looked-up child, so it and getRoot return the same
        // object. A root of another type fails with ClassCastException.
        BorderLayout statusBorder = (BorderLayout) rootView;

            id = ViewIds.statusIndicator;
        View statusIndicator = ViewBindings.findChildViewById(rootView, id);
        if (statusIndicator == null) {
            break missingId;
        }

        // Reached only when both statusIcon and statusIndicator were found.
        return new ComponentBezierStatusBinding(
        (BorderLayout) rootView,
        statusIcon,
        statusBorder,
        statusIndicator);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
