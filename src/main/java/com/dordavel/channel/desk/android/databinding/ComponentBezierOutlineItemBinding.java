/*
 * Inflates or wraps the outline-item layout and exposes its views as typed final fields. Both
 * inflate overloads end in bind, which finds each required child by id and then calls the private
 * constructor. An instance therefore always holds every view, or none is created. The itemLayout
 * field is the root LinearLayout itself, not a separate child.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierOutlineItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView secondaryIconImage;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ComponentBezierOutlineItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout iconFrame,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView secondaryIconImage,
            @NonNull FrameLayout contentFrame,
            @NonNull LinearLayout itemLayout
    ) {
        this.rootView = rootView;
        this.iconFrame = iconFrame;
        this.iconImage = iconImage;
        this.secondaryIconImage = secondaryIconImage;
        this.contentFrame = contentFrame;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBezierOutlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentBezierOutlineItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes false to the inflater so the parent only supplies layout params, and attaching is
        // done by hand below. When attachToParent is true, parent must be non-null, because
        // addView is called on it.
        View root = inflater.inflate(LayoutIds.componentBezierOutlineItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBezierOutlineItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id on the first missing child, and the throw after the block names that one. For
        // example, if outlineIconImage is absent, iconFrame is found, id holds outlineIconImage,
        // and the message names it.
        missingId: {
            id = ViewIds.outlineIconFrame;
        FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
        if (iconFrame == null) {
            break missingId;
        }

            id = ViewIds.outlineIconImage;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            break missingId;
        }

            id = ViewIds.outlineSecondaryIconImage;
        AppCompatImageView secondaryIconImage = ViewBindings.findChildViewById(rootView, id);
        if (secondaryIconImage == null) {
            break missingId;
        }

            id = ViewIds.outlineContentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            break missingId;
        }

        // The root is reused as itemLayout rather than looked up, so id is left unchanged. A root
        // that is not a LinearLayout fails here with a ClassCastException, not the missing-view
        // exception.
        LinearLayout itemLayout = (LinearLayout) rootView;

        return new ComponentBezierOutlineItemBinding(
        (LinearLayout) rootView,
        iconFrame,
        iconImage,
        secondaryIconImage,
        contentFrame,
        itemLayout);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
