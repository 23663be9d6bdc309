/*
 * Inflates or wraps a LinearLayout that holds a DatePicker and a TimePicker and exposes both as
 * typed fields. inflate forwards the new tree to bind. bind looks up the date picker and then the
 * time picker by id, and throws with the name of whichever is missing first.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentCustomDatetimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final TimePicker timePicker;

    private ComponentCustomDatetimeBinding(
            @NonNull LinearLayout rootView,
            @NonNull DatePicker datePicker,
            @NonNull TimePicker timePicker
    ) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentCustomDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentCustomDatetimeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is separate from inflating, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.componentCustomDatetime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentCustomDatetimeBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it on the absent picker. If both
        // are missing, only customDatePicker is named, because it is checked first.
        missingId: {
            id = ViewIds.customDatePicker;
        DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
        if (datePicker == null) {
            break missingId;
        }

            id = ViewIds.customTimePicker;
        TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
        if (timePicker == null) {
            break missingId;
        }

        // The root is cast to LinearLayout only here; a different root type throws
        // ClassCastException after both lookups succeed.
        return new ComponentCustomDatetimeBinding(
        (LinearLayout) rootView,
        datePicker,
        timePicker);
        }

        // Reached when a required child view is missing
        throw new NullPointerException(
            "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id))
        );
    }
}
