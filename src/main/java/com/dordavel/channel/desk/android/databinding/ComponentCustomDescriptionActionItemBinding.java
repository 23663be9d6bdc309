/*
 * Inflates or wraps the description action item, a ListItemContainer root holding leading and
 * trailing icons plus title and description text. inflate creates the tree and forwards it to
 * bind. bind takes the root as itemContainer and then finds the four children by id in order. It
 * builds the binding only when all four are present, and otherwise throws naming the first missing
 * id.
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

public final class ComponentCustomDescriptionActionItemBinding implements ViewBinding {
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

    /**
     * Private, so bind is the only way to construct an instance, and it guarantees non-null
     * fields.
     */
    private ComponentCustomDescriptionActionItemBinding(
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
    public static ComponentCustomDescriptionActionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentCustomDescriptionActionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent contributes layout params only; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(LayoutIds.componentCustomDescriptionActionItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentCustomDescriptionActionItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out of this block leaves the name of the
        // first missing child for the message below.
        missingId: {
        // The root cast happens before any id is assigned. A root that is not a ListItemContainer
        // throws ClassCastException and never reaches the missing-view exception.
        ListItemContainer itemContainer = (ListItemContainer) rootView;
            id = ViewIds.descriptionActionLeadingIcon;
        AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon == null) {
            break missingId;
        }

            id = ViewIds.descriptionActionTrailingIcon;
        AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
        if (trailingIcon == null) {
            break missingId;
        }

            id = ViewIds.descriptionActionTitle;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

            id = ViewIds.descriptionActionDescription;
        AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            break missingId;
        }

        // The root appears twice, as the private root and as itemContainer, so both fields hold
        // the same view.
        return new ComponentCustomDescriptionActionItemBinding(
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
