/*
 * Gives typed access to the album item layout: an image, an overlay, two text views and a badge
 * container under a FrameLayout root. inflate inflates the layout and calls bind. bind resolves
 * the children in order and throws NullPointerException naming the first missing id. The container
 * field is the root itself, not a looked-up child.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemAlbumBinding implements ViewBinding {
    private final FrameLayout root;

    public final AppCompatImageView image;

    /**
     * overlay, container and badgeContainer are all FrameLayouts, so only their ids tell them
     * apart during lookup.
     */
    public final FrameLayout overlay;

    /**
     * This is the same object as the root, so container and getRoot() always refer to one view.
     */
    public final FrameLayout container;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final FrameLayout badgeContainer;

    private ItemAlbumBinding(final FrameLayout root,
            final AppCompatImageView image,
            final FrameLayout overlay,
            final FrameLayout container,
            final AppCompatTextView titleText,
            final AppCompatTextView subtitleText,
            final FrameLayout badgeContainer) {
        this.root = root;
        this.image = image;
        this.overlay = overlay;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeContainer = badgeContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ItemAlbumBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and left detached.
        return inflate(inflater, null, false);
    }

    public static ItemAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent affects only layout params. addView attaches the
        // root when asked, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.itemAlbum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAlbumBinding bind(View rootView) {
        // Assigned before each lookup so that the error path can name the view that was missing.
        int id;
        missingId: {
            id = ViewIds.albumImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.albumOverlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // Taken from the root by a cast, with no lookup, so it never triggers the error path.
            // A root that is not a FrameLayout throws ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            id = ViewIds.albumTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.albumSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.albumBadgeContainer;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            return new ItemAlbumBinding((FrameLayout) rootView, image, overlay, container,
                    titleText, subtitleText, badgeContainer);
        }
        // For example, if image and overlay are found but titleText is missing, id holds
        // albumTitleText, and that resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
