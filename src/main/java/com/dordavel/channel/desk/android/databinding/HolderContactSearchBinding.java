/*
 * Binds the holder_contact_search layout, whose root is a TextField with no children to look up.
 * The binding holds that one view as both rootView and field, so both refer to the same instance.
 * inflate creates the view, attaches it to parent only on request and passes it to bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderContactSearchBinding implements ViewBinding {
    @NonNull
    private final TextField rootView;

    @NonNull
    public final TextField field;

    private HolderContactSearchBinding(@NonNull TextField rootView, @NonNull TextField field) {
        this.rootView = rootView;
        this.field = field;
    }

    @Override
    @NonNull
    public TextField getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderContactSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_contact_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderContactSearchBinding bind(@NonNull View rootView) {
        // The null check gives a named exception before the cast. The cast itself throws
        // ClassCastException when the layout root is any other view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextField field = (TextField) rootView;

        return new HolderContactSearchBinding((TextField) rootView, field);
    }
}
