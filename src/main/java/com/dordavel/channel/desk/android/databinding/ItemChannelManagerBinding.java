/*
 * Gives typed access to the channel manager item layout: an avatar, a badge, an icon, an info
 * layout and title and subtitle text views under a ListItemContainer root. inflate inflates the
 * layout and calls bind. bind looks up all six children in a fixed order and creates the binding
 * only when each one is found. Otherwise it throws NullPointerException whose message has the
 * resource name of the first missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemChannelManagerBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to ListItemContainer. A root of any other type throws
     * ClassCastException, and only after all six lookups have succeeded.
     */
    private final ListItemContainer root;

    public final Avatar avatar;

    public final Badge badge;

    public final AppCompatImageView icon;

    public final LinearLayout infoLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * Private, so construction goes only through bind. That keeps every public field non-null and
     * fixed after binding.
     */
    private ItemChannelManagerBinding(final ListItemContainer root,
            final Avatar avatar,
            final Badge badge,
            final AppCompatImageView icon,
            final LinearLayout infoLayout,
            final AppCompatTextView titleText,
            final AppCompatTextView subtitleText) {
        this.root = root;
        this.avatar = avatar;
        this.badge = badge;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ListItemContainer getRoot() {
        return root;
    }

    public static ItemChannelManagerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so placing it is up to the caller.
        return inflate(inflater, null, false);
    }

    public static ItemChannelManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only sets layout params. addView attaches the root
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(LayoutIds.itemChannelManager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChannelManagerBinding bind(View rootView) {
        // Holds the id being resolved. A break leaves it on the missing view, which the error path
        // turns into a resource name.
        int id;
        missingId: {
            id = ViewIds.channelManagerAvatar;
            Avatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.channelManagerBadge;
            Badge badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewIds.channelManagerIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The info layout is looked up before the two text views, so a missing infoLayout is
            // reported even if the texts are also absent.
            id = ViewIds.channelManagerInfoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ViewIds.channelManagerTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.channelManagerSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // All six views have passed their null checks by this point.
            return new ItemChannelManagerBinding((ListItemContainer) rootView, avatar, badge, icon,
                    infoLayout, titleText, subtitleText);
        }
        // Runs only after a break. For example, if the avatar, badge and icon are found but
        // infoLayout is not, id is channelManagerInfoLayout and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
