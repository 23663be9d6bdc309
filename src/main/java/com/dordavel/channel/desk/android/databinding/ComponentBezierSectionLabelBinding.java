/*
 * Inflates or wraps the section-label layout and exposes its icon, nested layouts, flexbox and
 * text as typed fields. inflate builds the tree and passes it to bind. bind looks up each child by
 * id, stopping at the first one missing, and then builds the binding through the private
 * constructor. sectionLabelLayout is the root LinearLayout itself.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierSectionLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView labelIcon;

    @NonNull
    public final LinearLayout labelLayout;

    @NonNull
    public final LinearLayout labelContentLayout;

    @NonNull
    public final FlexboxLayout labelFlexbox;

    @NonNull
    public final LinearLayout sectionLabelLayout;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Reached only from bind, so all six fields are non-null whenever an instance exists.
     */
    private ComponentBezierSectionLabelBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView labelIcon,
            @NonNull LinearLayout labelLayout,
            @NonNull LinearLayout labelContentLayout,
            @NonNull FlexboxLayout labelFlexbox,
            @NonNull LinearLayout sectionLabelLayout,
            @NonNull AppCompatTextView labelText
    ) {
        this.rootView = rootView;
        this.labelIcon = labelIcon;
        this.labelLayout = labelLayout;
        this.labelContentLayout = labelContentLayout;
        this.labelFlexbox = labelFlexbox;
        this.sectionLabelLayout = sectionLabelLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBezierSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentBezierSectionLabelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToParent false so the parent only shapes layout params. If
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.componentBezierSectionLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBezierSectionLabelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break out of this block leaves the failing id for the
        // exception message below.
        missingId: {
            id = ViewIds.sectionLabelIcon;
        AppCompatImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
        if (labelIcon == null) {
            break missingId;
        }

            id = ViewIds.sectionLabelLayout;
        LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
        if (labelLayout == null) {
            break missingId;
        }

            id = ViewIds.sectionLabelContentLayout;
        LinearLayout labelContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (labelContentLayout == null) {
            break missingId;
        }

            id = ViewIds.sectionLabelFlexbox;
        FlexboxLayout labelFlexbox = ViewBindings.findChildViewById(rootView, id);
        if (labelFlexbox == null) {
            break missingId;
        }

        // This cast sits between lookups and leaves id holding sectionLabelFlexbox. A wrong root
        // type throws ClassCastException here instead of taking the missing-view path.
        LinearLayout sectionLabelLayout = (LinearLayout) rootView;

            // labelText is checked last, so its absence is reported only when every earlier child
            // was found.
            id = ViewIds.sectionLabelText;
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            break missingId;
        }

        return new ComponentBezierSectionLabelBinding(
        (LinearLayout) rootView,
        labelIcon,
        labelLayout,
        labelContentLayout,
        labelFlexbox,
        sectionLabelLayout,
        labelText);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
