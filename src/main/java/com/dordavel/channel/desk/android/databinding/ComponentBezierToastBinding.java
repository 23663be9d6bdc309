/*
 * Inflates or wraps the toast layout, a CardView root holding an icon and a text view, and exposes
 * them as typed fields. inflate builds the tree and forwards it to bind. bind looks up the icon
 * and then the text by id, and returns a binding only if both are present; otherwise it throws
 * naming the first absent id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierToastBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView toastIcon;

    @NonNull
    public final AppCompatTextView toastText;

    private ComponentBezierToastBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView toastIcon,
            @NonNull AppCompatTextView toastText
    ) {
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBezierToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentBezierToastBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done by hand after inflating. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(LayoutIds.componentBezierToast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBezierToastBinding bind(@NonNull View rootView) {
        int id;
        // id records each lookup's target first, so a break leaves it on the missing view for the
        // message below.
        missingId: {
            id = ViewIds.toastIcon;
        AppCompatImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
        if (toastIcon == null) {
            break missingId;
        }

            id = ViewIds.toastText;
        AppCompatTextView toastText = ViewBindings.findChildViewById(rootView, id);
        if (toastText == null) {
            break missingId;
        }

        // The root is cast to CardView only here, after both lookups, so a wrong root type shows
        // up as ClassCastException at this point.
        return new ComponentBezierToastBinding(
        (CardView) rootView,
        toastIcon,
        toastText);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
