/*
 * Binds the holder_contact_segment_select layout, a ListItemContainer root with two text views
 * found by id. inflate builds the tree and always finishes in bind. bind returns a binding only
 * when both texts are present; otherwise it throws with the missing id's resource name. The root
 * is exposed twice, through getRoot and through container.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderContactSegmentSelectBinding implements ViewBinding {
    @NonNull
    private final ListItemContainer rootView;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final ListItemContainer container;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private HolderContactSegmentSelectBinding(@NonNull ListItemContainer rootView,
            @NonNull ListItemContainer container, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ListItemContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderContactSegmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderContactSegmentSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_contact_segment_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderContactSegmentSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ListItemContainer throws
            // ClassCastException here, before either text id is checked.
            ListItemContainer container = (ListItemContainer) rootView;

            // id is set before each lookup, so a break leaves it holding the failing id. If both
            // texts are absent, the message names segment_first_text, because the lookups stop at
            // the first miss.
            id = ViewIds.segment_first_text;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.segment_second_text;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new HolderContactSegmentSelectBinding((ListItemContainer) rootView, container,
                    firstText, secondText);
        }
        // Only a break reaches this point. The local string shares the label's name without
        // conflict, because Java keeps labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
