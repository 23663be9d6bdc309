/*
 * Binds the holder_list_selector_add layout, a ListItemContainer root with one text view found by
 * the add_text id. inflate creates the view and always ends in bind. bind returns a binding when
 * that text exists and otherwise throws, naming add_text.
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

public final class HolderListSelectorAddBinding implements ViewBinding {
    @NonNull
    private final ListItemContainer rootView;

    @NonNull
    public final AppCompatTextView text;

    private HolderListSelectorAddBinding(@NonNull ListItemContainer rootView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ListItemContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderListSelectorAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; parent only supplies layout params. When
     * attachToParent is true the view is added by hand, so parent must then be non-null.
     */
    @NonNull
    public static HolderListSelectorAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_list_selector_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderListSelectorAddBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.add_text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast comes after the lookup. A root that is not a ListItemContainer is therefore
            // reported as a ClassCastException only when add_text was found.
            return new HolderListSelectorAddBinding((ListItemContainer) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
