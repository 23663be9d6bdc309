/*
 * Inflates or wraps the section-group card layout and exposes the root and its eight children as
 * typed fields. Both inflate overloads build the view tree and forward it to bind. bind resolves
 * each child id in a fixed order inside a labeled block. It either returns a complete binding or
 * throws with the name of the first id it could not find. The private root and sectionGroupCard
 * are the same CardView.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierSectionGroupBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView sectionGroupCard;

    @NonNull
    public final View upperDivider;

    @NonNull
    public final View lowerDivider;

    @NonNull
    public final SectionLabel sectionLabel;

    @NonNull
    public final LinearLayout labelLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ComponentBezierSectionGroupBinding(
            @NonNull CardView rootView,
            @NonNull CardView sectionGroupCard,
            @NonNull View upperDivider,
            @NonNull View lowerDivider,
            @NonNull SectionLabel sectionLabel,
            @NonNull LinearLayout labelLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull LinearLayout itemsLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText
    ) {
        this.rootView = rootView;
        this.sectionGroupCard = sectionGroupCard;
        this.upperDivider = upperDivider;
        this.lowerDivider = lowerDivider;
        this.sectionLabel = sectionLabel;
        this.labelLayout = labelLayout;
        this.contentFrame = contentFrame;
        this.itemsLayout = itemsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBezierSectionGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params come only from
        // the layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentBezierSectionGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching happens in the
        // next step. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.componentBezierSectionGroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBezierSectionGroupBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so a break leaves id on the missing child, and the
        // exception message can name it. Lookups run top to bottom, so only the first absent view
        // is reported.
        missingId: {
        // The root cast runs before any id is assigned. A root that is not a CardView throws
        // ClassCastException here, so the missing-view path is never reached.
        CardView sectionGroupCard = (CardView) rootView;
            id = ViewIds.sectionGroupUpperDivider;
        View upperDivider = ViewBindings.findChildViewById(rootView, id);
        if (upperDivider == null) {
            break missingId;
        }

            id = ViewIds.sectionGroupLowerDivider;
        View lowerDivider = ViewBindings.findChildViewById(rootView, id);
        if (lowerDivider == null) {
            break missingId;
        }

            id = ViewIds.sectionGroupLabel;
        // findChildViewById returns a generic type that is cast at this assignment. A view with
        // this id that is not a SectionLabel therefore fails with ClassCastException rather than a
        // null result.
        SectionLabel sectionLabel = ViewBindings.findChildViewById(rootView, id);
        if (sectionLabel == null) {
            break missingId;
        }

            id = ViewIds.sectionGroupLabelLayout;
        LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
        if (labelLayout == null) {
            break missingId;
        }

            id = ViewIds.sectionGroupContentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            break missingId;
        }

            id = ViewIds.sectionGroupItemsLayout;
        LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
        if (itemsLayout == null) {
            break missingId;
        }

            id = ViewIds.sectionGroupTitleText;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

            id = ViewIds.sectionGroupSubtitleText;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        // The root is passed twice, as the private root and as sectionGroupCard, so both fields
        // refer to one CardView.
        return new ComponentBezierSectionGroupBinding(
        (CardView) rootView,
        sectionGroupCard,
        upperDivider,
        lowerDivider,
        sectionLabel,
        labelLayout,
        contentFrame,
        itemsLayout,
        titleText,
        subtitleText);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
