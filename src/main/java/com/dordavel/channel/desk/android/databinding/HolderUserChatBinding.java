/*
 * Gives typed access to the fourteen views of the user chat holder layout under a LinearLayout
 * root: two avatars, three images, an alert, a tag container, five text views and two custom
 * layouts. inflate inflates the layout and hands the root to bind. bind resolves every child by id
 * in a fixed order and builds the binding only when all of them are present. If any is missing,
 * bind throws NullPointerException whose message carries the resource name of the first missing
 * id, so the order of lookups decides which view gets reported.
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

import com.dordavel.channel.desk.android.component.custom.layout.TagContainer;
import com.dordavel.channel.desk.android.component.mondrian.alert.Alert;
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.custom.view.BorderLayout;
import com.dordavel.channel.desk.android.custom.view.smoothcorner.SmoothCornerLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderUserChatBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so inflating a layout whose top
     * view is of another type fails with ClassCastException.
     */
    private final LinearLayout root;

    public final Alert alert;

    public final Avatar avatar;

    public final AppCompatImageView iconImage;

    public final Avatar secondAvatar;

    public final SmoothCornerLayout cornerLayout;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final TagContainer tagContainer;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView bodyText;

    public final BorderLayout borderLayout;

    /**
     * Private, so the only way to get an instance is through bind, which passes each view only
     * after a null check. All public fields are therefore non-null and stay fixed for the
     * binding's lifetime.
     */
    private HolderUserChatBinding(
            final LinearLayout root,
            final Alert alert,
            final Avatar avatar,
            final AppCompatImageView iconImage,
            final Avatar secondAvatar,
            final SmoothCornerLayout cornerLayout,
            final AppCompatImageView firstImage,
            final AppCompatImageView secondImage,
            final TagContainer tagContainer,
            final AppCompatTextView titleText,
            final AppCompatTextView subtitleText,
            final AppCompatTextView timeText,
            final AppCompatTextView dateText,
            final AppCompatTextView bodyText,
            final BorderLayout borderLayout) {
        this.root = root;
        this.alert = alert;
        this.avatar = avatar;
        this.iconImage = iconImage;
        this.secondAvatar = secondAvatar;
        this.cornerLayout = cornerLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.tagContainer = tagContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.borderLayout = borderLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HolderUserChatBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the returned root to a view group
        // and the root's own layout params are not applied.
        return inflate(inflater, null, false);
    }

    public static HolderUserChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by the explicit addView below.
        // The parent still shapes the root's layout params. Passing attachToParent true with a
        // null parent makes addView throw.
        View root = inflater.inflate(LayoutIds.holderUserChat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderUserChatBinding bind(View rootView) {
        // Holds the id currently being resolved. After a break it names the missing view, because
        // each step assigns id before looking it up.
        int id;
        // Every failed lookup breaks out of this labelled block to the error path below, so the
        // constructor runs only when all fourteen views were found.
        missingId: {
            // The alert is checked first. If it is absent, no other lookup runs and the error
            // names userChatAlert even when later views are also missing.
            id = ViewIds.userChatAlert;
            Alert alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = ViewIds.userChatAvatar;
            Avatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.userChatIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.userChatSecondAvatar;
            Avatar secondAvatar = ViewBindings.findChildViewById(rootView, id);
            if (secondAvatar == null) {
                break missingId;
            }

            id = ViewIds.userChatCornerLayout;
            SmoothCornerLayout cornerLayout = ViewBindings.findChildViewById(rootView, id);
            if (cornerLayout == null) {
                break missingId;
            }

            id = ViewIds.userChatFirstImage;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.userChatSecondImage;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.userChatTagContainer;
            TagContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = ViewIds.userChatTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.userChatSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.userChatTimeText;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.userChatDateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.userChatBodyText;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ViewIds.userChatBorderLayout;
            BorderLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
            if (borderLayout == null) {
                break missingId;
            }

            // Every view has been checked by this point. The only step that can still fail is the
            // cast of the root.
            return new HolderUserChatBinding((LinearLayout) rootView, alert, avatar, iconImage,
                    secondAvatar, cornerLayout, firstImage, secondImage, tagContainer, titleText, subtitleText, timeText, dateText, bodyText, borderLayout);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception reads
        // as a layout name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
