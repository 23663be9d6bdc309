/*
 * Gives typed access to the views of the user holder layout: a ListItemContainer root holding an
 * avatar and two text views. Callers either inflate the layout through inflate, which then calls
 * bind, or pass an already inflated view to bind. bind looks up each required child in a fixed
 * order and throws NullPointerException naming the first one it cannot find.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderUserBinding implements ViewBinding {
    /**
     * bind casts the given view to ListItemContainer, so a root of any other type fails there with
     * ClassCastException.
     */
    private final ListItemContainer root;

    public final Avatar avatar;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    /**
     * Private, so instances come only from bind, which checks each view for null first; every
     * public field is therefore non-null.
     */
    private HolderUserBinding(final ListItemContainer root,
            final Avatar avatar,
            final AppCompatTextView primaryText,
            final AppCompatTextView secondaryText) {
        this.root = root;
        this.avatar = avatar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public ListItemContainer getRoot() {
        return root;
    }

    public static HolderUserBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static HolderUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that the root gets layout params suited to it. Attaching is
        // done separately by addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.holderUser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderUserBinding bind(View rootView) {
        // Set before each lookup, so that a break out of the block still holds the id of the view
        // that was missing.
        int id;
        missingId: {
            id = ViewIds.userAvatar;
            Avatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.userPrimaryText;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.userSecondaryText;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new HolderUserBinding((ListItemContainer) rootView, avatar, primaryText,
                    secondaryText);
        }
        // Reached only through a break. For example, if the avatar is found but the primary text
        // is not, id still holds userPrimaryText and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
