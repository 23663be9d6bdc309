/*
 * Gives typed access to the channel item layout: an avatar, name and description text views, and
 * an alert under a LinearLayout root. inflate inflates the layout and calls bind. bind resolves
 * the children in the order avatar, name, description, alert, and builds the binding only if all
 * four exist. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.alert.Alert;
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemChannelBinding implements ViewBinding {
    private final LinearLayout root;

    public final Avatar avatar;

    public final AppCompatTextView nameText;

    public final AppCompatTextView descriptionText;

    public final Alert alert;

    /**
     * Private, so every instance comes from bind with all four views already checked for null.
     */
    private ItemChannelBinding(final LinearLayout root,
            final Avatar avatar,
            final AppCompatTextView nameText,
            final AppCompatTextView descriptionText,
            final Alert alert) {
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.alert = alert;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemChannelBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemChannelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only sets layout params. The addView below does the
        // attaching and requires a non-null parent.
        View root = inflater.inflate(LayoutIds.itemChannel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChannelBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so a break leaves the name of the missing view
        // available for the message.
        int id;
        missingId: {
            id = ViewIds.channelAvatar;
            Avatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.channelNameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.channelDescriptionText;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.channelAlert;
            Alert alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            // The root cast to LinearLayout is the last point where bind can fail.
            return new ItemChannelBinding((LinearLayout) rootView, avatar, nameText,
                    descriptionText, alert);
        }
        // For example, if the avatar and both text views are found but the alert is not, id is
        // channelAlert and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
