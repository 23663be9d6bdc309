/*
 * Binds the create channel layout: a LinearLayout root holding a button and two text fields.
 * inflate builds the tree and passes it to bind. bind resolves the three children in order and
 * builds an instance only when all are present, so callers can use button, textField1 and
 * textField2 without null checks. Each field refers to a view inside the tree returned by getRoot.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityCreateChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextField textField1;

    @NonNull
    public final TextField textField2;

    private ActivityCreateChannelBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull TextField textField1, @NonNull TextField textField2) {
        this.rootView = rootView;
        this.button = button;
        this.textField1 = textField1;
        this.textField2 = textField2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and has no container layout params until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; a true attachToParent adds the root in the
        // following step, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_create_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateChannelBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // Lookups run in order: button, then text field 1, then text field 2. If
        // create_channel_text_field_1 is missing, id still equals it at the break, so it is
        // reported, and text field 2 is never checked.
        missingId: {
            id = ViewIds.create_channel_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.create_channel_text_field_1;
            TextField textField1 = ViewBindings.findChildViewById(rootView, id);
            if (textField1 == null) {
                break missingId;
            }

            id = ViewIds.create_channel_text_field_2;
            TextField textField2 = ViewBindings.findChildViewById(rootView, id);
            if (textField2 == null) {
                break missingId;
            }

            // The root element of the layout must be a LinearLayout for this cast to work.
            return new ActivityCreateChannelBinding((LinearLayout) rootView, button, textField1,
                    textField2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
