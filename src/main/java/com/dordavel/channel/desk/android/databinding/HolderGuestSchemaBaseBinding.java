/*
 * Binds the holder_guest_schema_base layout, whose root is a KeyValueItem, with nothing else
 * looked up. The binding exposes that single view as both the root and item. inflate creates the
 * view, adds it to parent only when attachToParent is true and passes it to bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.key_value.KeyValueItem;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderGuestSchemaBaseBinding implements ViewBinding {
    @NonNull
    private final KeyValueItem rootView;

    @NonNull
    public final KeyValueItem item;

    private HolderGuestSchemaBaseBinding(@NonNull KeyValueItem rootView, @NonNull KeyValueItem item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public KeyValueItem getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderGuestSchemaBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent is needed when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static HolderGuestSchemaBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_guest_schema_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderGuestSchemaBaseBinding bind(@NonNull View rootView) {
        // bind can fail only on a null root or at the cast below. The cast throws
        // ClassCastException when the root is not a KeyValueItem.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        KeyValueItem item = (KeyValueItem) rootView;

        return new HolderGuestSchemaBaseBinding((KeyValueItem) rootView, item);
    }
}
