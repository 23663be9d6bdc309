/*
 * Binds the holder_channel_selector layout, a LinearLayout root holding an Alert, an Avatar and a
 * text view. inflate builds the view tree and hands it to bind. bind collects the three children
 * by id and exposes the root a second time as layout. Either every field is filled or bind throws
 * with the name of the first id it could not find, so callers never see a partial binding.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.alert.Alert;
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderChannelSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Alert alert;

    /**
     * Same object as rootView, kept as a public field so callers can reach the root under its own
     * name.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final Avatar avatar;

    @NonNull
    public final AppCompatTextView text;

    private HolderChannelSelectorBinding(@NonNull LinearLayout rootView, @NonNull Alert alert,
            @NonNull LinearLayout layout, @NonNull Avatar avatar, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.alert = alert;
        this.layout = layout;
        this.avatar = avatar;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderChannelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflation. Passing parent to the inflater with false still
     * lets it build layout params for that parent. A null parent with attachToParent true fails at
     * addView.
     */
    @NonNull
    public static HolderChannelSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_channel_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderChannelSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.alert;
            Alert alert = (Alert) ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            // The root cast sits between the lookups. A missing alert is therefore reported first,
            // and a root that is not a LinearLayout throws ClassCastException only once alert has
            // been found.
            LinearLayout layout = (LinearLayout) rootView;

            id = ViewIds.channel_avatar;
            Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.channel_text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new HolderChannelSelectorBinding((LinearLayout) rootView, alert, layout, avatar,
                    text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
