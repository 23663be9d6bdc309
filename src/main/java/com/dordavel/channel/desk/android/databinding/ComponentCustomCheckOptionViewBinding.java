/*
 * Inflates or wraps the check-option layout: a BorderLayout root holding a nested check border, a
 * content layout, a check icon and option text. inflate builds the tree and hands it to bind. bind
 * finds each child by id in order and uses the root itself as optionBorder. It returns the full
 * binding, or throws with the name of the first id not found.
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

import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentCustomCheckOptionViewBinding implements ViewBinding {
    @NonNull
    private final BorderLayout rootView;

    @NonNull
    public final BorderLayout checkBorder;

    @NonNull
    public final BorderLayout optionBorder;

    @NonNull
    public final LinearLayout optionContentLayout;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView optionText;

    /**
     * Private, so every instance comes from bind with all fields set.
     */
    private ComponentCustomCheckOptionViewBinding(
            @NonNull BorderLayout rootView,
            @NonNull BorderLayout checkBorder,
            @NonNull BorderLayout optionBorder,
            @NonNull LinearLayout optionContentLayout,
            @NonNull AppCompatImageView checkIcon,
            @NonNull AppCompatTextView optionText
    ) {
        this.rootView = rootView;
        this.checkBorder = checkBorder;
        this.optionBorder = optionBorder;
        this.optionContentLayout = optionContentLayout;
        this.checkIcon = checkIcon;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public BorderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentCustomCheckOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentCustomCheckOptionViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params; attaching follows by hand and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.componentCustomCheckOptionView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentCustomCheckOptionViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block leaves the failing id for the
        // exception message.
        missingId: {
            id = ViewIds.checkOptionCheckBorder;
        // checkBorder is a separate BorderLayout found by id inside the root. It is distinct from
        // optionBorder, which is the root itself.
        BorderLayout checkBorder = ViewBindings.findChildViewById(rootView, id);
        if (checkBorder == null) {
            break missingId;
        }

        // A cast, not a lookup, so id keeps the check-border value. A root of another type fails
        // with ClassCastException here.
        BorderLayout optionBorder = (BorderLayout) rootView;

            id = ViewIds.checkOptionContentLayout;
        LinearLayout optionContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (optionContentLayout == null) {
            break missingId;
        }

            id = ViewIds.checkOptionCheckIcon;
        AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
            break missingId;
        }

            id = ViewIds.checkOptionText;
        AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
        if (optionText == null) {
            break missingId;
        }

        // The root is passed as both the private root and optionBorder.
        return new ComponentCustomCheckOptionViewBinding(
        (BorderLayout) rootView,
        checkBorder,
        optionBorder,
        optionContentLayout,
        checkIcon,
        optionText);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
