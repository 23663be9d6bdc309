/*
 * Gives typed access to the fourteen views of the user chat history holder layout under a
 * LinearLayout root. It has the same kinds of views as HolderUserChatBinding but without iconImage
 * or secondAvatar, and it looks them up under calteVik ids. Each binding therefore fits
 * only its own layout. inflate inflates the layout and calls bind. bind resolves the children in
 * order and builds the binding only if all are present. Otherwise it throws NullPointerException
 * naming the first missing id.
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

public final class HolderCalteVikBinding implements ViewBinding {
    /**
     * bind casts this from the given view, so a root that is not a LinearLayout causes
     * ClassCastException before the constructor runs.
     */
    private final LinearLayout root;

    public final Alert alert;

    public final Avatar avatar;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final SmoothCornerLayout cornerLayout;

    public final TagContainer tagContainer;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView bodyText;

    public final BorderLayout borderLayout;

    public final AppCompatImageView iconCalteVikLiveMeet;

    public final AppCompatImageView iconCalteVikDefaultMedium;

    /**
     * Private and reached only from bind after every view has passed its null check, so none of
     * the public fields is ever null.
     */
    private HolderCalteVikBinding(
            final LinearLayout root,
            final Alert alert,
            final Avatar avatar,
            final AppCompatImageView firstImage,
            final AppCompatImageView secondImage,
            final SmoothCornerLayout cornerLayout,
            final TagContainer tagContainer,
            final AppCompatTextView titleText,
            final AppCompatTextView subtitleText,
            final AppCompatTextView timeText,
            final AppCompatTextView dateText,
            final AppCompatTextView bodyText,
            final BorderLayout borderLayout,
            final AppCompatImageView iconCalteVikLiveMeet,
            final AppCompatImageView iconCalteVikDefaultMedium) {
        this.root = root;
        this.alert = alert;
        this.avatar = avatar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.cornerLayout = cornerLayout;
        this.tagContainer = tagContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.borderLayout = borderLayout;
        this.iconCalteVikLiveMeet = iconCalteVikLiveMeet;
        this.iconCalteVikDefaultMedium = iconCalteVikDefaultMedium;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HolderCalteVikBinding inflate(LayoutInflater inflater) {
        // Produces a detached root with no parent layout params. The caller is responsible for
        // placing it.
        return inflate(inflater, null, false);
    }

    public static HolderCalteVikBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, because attachToRoot is false. The addView
        // below does the attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.holderCalteVik, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderCalteVikBinding bind(View rootView) {
        // Updated before each lookup, so that a break leaves the id of the view that failed.
        int id;
        missingId: {
            id = ViewIds.calteVikAlert;
            Alert alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = ViewIds.calteVikAvatar;
            Avatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // firstImage is looked up before cornerLayout here, while HolderUserChatBinding checks
            // cornerLayout first. When several views are missing, the two bindings may therefore
            // report different ones.
            id = ViewIds.calteVikFirstImage;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.calteVikSecondImage;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.calteVikCornerLayout;
            SmoothCornerLayout cornerLayout = ViewBindings.findChildViewById(rootView, id);
            if (cornerLayout == null) {
                break missingId;
            }

            id = ViewIds.calteVikTagContainer;
            TagContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = ViewIds.calteVikTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.calteVikSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.calteVikTimeText;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.calteVikDateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.calteVikBodyText;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ViewIds.calteVikBorderLayout;
            BorderLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
            if (borderLayout == null) {
                break missingId;
            }

            id = ViewIds.calteVikLiveMeetIcon;
            AppCompatImageView iconCalteVikLiveMeet = ViewBindings.findChildViewById(rootView, id);
            if (iconCalteVikLiveMeet == null) {
                break missingId;
            }

            id = ViewIds.calteVikDefaultMediumIcon;
            AppCompatImageView iconCalteVikDefaultMedium = ViewBindings.findChildViewById(rootView, id);
            if (iconCalteVikDefaultMedium == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view.
            return new HolderCalteVikBinding((LinearLayout) rootView, alert, avatar, firstImage,
                    secondImage, cornerLayout, tagContainer, titleText, subtitleText, timeText, dateText, bodyText, borderLayout,
                    iconCalteVikLiveMeet, iconCalteVikDefaultMedium);
        }
        // Runs only after a break. For example, if the alert, avatar and both images are found but
        // cornerLayout is not, id holds calteVikCornerLayout and the message shows that
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
