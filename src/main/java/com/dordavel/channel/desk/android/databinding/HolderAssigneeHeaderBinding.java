/*
 * Binds the holder_assignee_header layout, whose root view is itself a SectionLabel. There are no
 * children to look up, so the binding exposes the root twice: through getRoot and as label.
 * inflate creates the view, attaches it only when asked and always ends in bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderAssigneeHeaderBinding implements ViewBinding {
    @NonNull
    private final SectionLabel rootView;

    @NonNull
    public final SectionLabel label;

    private HolderAssigneeHeaderBinding(@NonNull SectionLabel rootView,
            @NonNull SectionLabel label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public SectionLabel getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderAssigneeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderAssigneeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_assignee_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderAssigneeHeaderBinding bind(@NonNull View rootView) {
        // Nothing here can be missing, so the only checks are this null test and the cast below.
        // The cast throws ClassCastException if the root is not a SectionLabel.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        SectionLabel label = (SectionLabel) rootView;

        return new HolderAssigneeHeaderBinding((SectionLabel) rootView, label);
    }
}
