/*
 * Inflates or wraps the emoji action item, a ListItemContainer root holding leading and trailing
 * icons and title and description text. inflate builds the tree and forwards it to bind. bind uses
 * the root as itemContainer and then looks up the four children by their emoji-action ids in a
 * fixed order. It returns a full binding or throws naming the first id not found.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentCustomEmojiActionItemBinding implements ViewBinding {
    @NonNull
    private final ListItemContainer rootView;

    @NonNull
    public final ListItemContainer itemContainer;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    private ComponentCustomEmojiActionItemBinding(
            @NonNull ListItemContainer rootView,
            @NonNull ListItemContainer itemContainer,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull AppCompatImageView trailingIcon,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView descriptionText
    ) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ListItemContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentCustomEmojiActionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentCustomEmojiActionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent only sets layout params. attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.componentCustomEmojiActionItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentCustomEmojiActionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break out of this labeled block leaves id on
        // the missing child.
        missingId: {
        // Cast before any id is set; a wrong root type throws ClassCastException rather than the
        // missing-view exception.
        ListItemContainer itemContainer = (ListItemContainer) rootView;
            id = ViewIds.emojiActionLeadingIcon;
        AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon == null) {
            break missingId;
        }

            id = ViewIds.emojiActionTrailingIcon;
        AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
        if (trailingIcon == null) {
            break missingId;
        }

            id = ViewIds.emojiActionTitle;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

            id = ViewIds.emojiActionDescription;
        AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            break missingId;
        }

        // itemContainer and the private root are the same ListItemContainer.
        return new ComponentCustomEmojiActionItemBinding(
        (ListItemContainer) rootView,
        itemContainer,
        leadingIcon,
        trailingIcon,
        titleText,
        descriptionText);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
