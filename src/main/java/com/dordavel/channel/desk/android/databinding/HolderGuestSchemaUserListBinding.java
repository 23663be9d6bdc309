/*
 * Binds the holder_guest_schema_user_list layout: a KeyValueItem root, also exposed as item, that
 * holds a TagContainer found by id. inflate builds the view and always ends in bind. bind either
 * returns a full binding or throws, naming the missing tag_container id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.layout.TagContainer;
import com.dordavel.channel.desk.android.component.mondrian.key_value.KeyValueItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderGuestSchemaUserListBinding implements ViewBinding {
    @NonNull
    private final KeyValueItem rootView;

    @NonNull
    public final KeyValueItem item;

    @NonNull
    public final TagContainer tags;

    private HolderGuestSchemaUserListBinding(@NonNull KeyValueItem rootView,
            @NonNull KeyValueItem item, @NonNull TagContainer tags) {
        this.rootView = rootView;
        this.item = item;
        this.tags = tags;
    }

    @Override
    @NonNull
    public KeyValueItem getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderGuestSchemaUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static HolderGuestSchemaUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_guest_schema_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderGuestSchemaUserListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before the lookup. A root that is not a KeyValueItem therefore
            // throws ClassCastException even when the tag container is present.
            KeyValueItem item = (KeyValueItem) rootView;

            // Setting id before the search lets the code after the block name the failing view.
            // With only one lookup, the message can only ever name tag_container.
            id = ViewIds.tag_container;
            TagContainer tags = (TagContainer) ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            return new HolderGuestSchemaUserListBinding((KeyValueItem) rootView, item, tags);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
