/*
 * Wraps a layout whose only exposed view is its root LinearLayout, which serves both as the root
 * and as checkOptionContainer. inflate builds the tree and passes it to bind. There are no child
 * lookups, so bind never throws the missing-view exception.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ComponentCustomCheckOptionContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout checkOptionContainer;

    private ComponentCustomCheckOptionContainerBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout checkOptionContainer
    ) {
        this.rootView = rootView;
        this.checkOptionContainer = checkOptionContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentCustomCheckOptionContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentCustomCheckOptionContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.componentCustomCheckOptionContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentCustomCheckOptionContainerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // checkOptionContainer and the root are one object; a root that is not a LinearLayout
        // throws ClassCastException.
        LinearLayout checkOptionContainer = (LinearLayout) rootView;

        return new ComponentCustomCheckOptionContainerBinding(
        (LinearLayout) rootView,
        checkOptionContainer);
    }
}
