/*
 * Binds the chat type notification layout to typed references. inflate creates the view tree and
 * passes it to bind. bind finds the option controller and then the section group beneath a
 * ScrollView root, and it returns a binding only when both lookups succeed. As a result, both
 * public fields are always non-null once an instance exists.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityChatTypeNotificationBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final OptionItemController optionController;

    @NonNull
    public final SectionGroup sectionGroup;

    private ActivityChatTypeNotificationBinding(@NonNull ScrollView rootView,
            @NonNull OptionItemController optionController, @NonNull SectionGroup sectionGroup) {
        this.rootView = rootView;
        this.optionController = optionController;
        this.sectionGroup = sectionGroup;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatTypeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes no parent, so the root is neither given container layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatTypeNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; when attachToParent is true the root is
        // added in the following step, and that step needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_chat_type_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatTypeNotificationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // id tracks the lookup under way, so if chat_type_option_controller is missing, the error
        // names it and the section group is not searched.
        missingId: {
            id = ViewIds.chat_type_option_controller;
            OptionItemController optionController = ViewBindings.findChildViewById(rootView, id);
            if (optionController == null) {
                break missingId;
            }

            id = ViewIds.chat_type_section_group;
            SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup == null) {
                break missingId;
            }

            // The root element of the layout must be a ScrollView for this cast to succeed.
            return new ActivityChatTypeNotificationBinding((ScrollView) rootView, optionController,
                    sectionGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
