/*
 * Turns the all-mention notification setting layout into a typed holder for its views. inflate
 * builds the view tree and always passes it to bind. bind looks up the option controller and the
 * section group below the ScrollView root, and builds an instance only once both are found. The
 * private constructor sets each field exactly once, so a returned binding never holds a null view,
 * and a layout that lacks one of them ends in a NullPointerException.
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

public final class ActivityChatNotificationSettingAllMentionBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final OptionItemController optionController;

    @NonNull
    public final SectionGroup sectionGroup;

    private ActivityChatNotificationSettingAllMentionBinding(@NonNull ScrollView rootView,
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
    public static ActivityChatNotificationSettingAllMentionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from any container and is not
        // attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatNotificationSettingAllMentionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that fit it; attaching happens
        // in the next step, so the root is added once. Passing attachToParent as true requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.activity_chat_notification_setting_all_mention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatNotificationSettingAllMentionBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // id is set before each lookup, so after a break it still holds the first view that was
        // not found. Lookups run in field order, so the controller is reported before the section
        // group.
        missingId: {
            id = ViewIds.all_mention_option_controller;
            OptionItemController optionController = ViewBindings.findChildViewById(rootView, id);
            if (optionController == null) {
                break missingId;
            }

            id = ViewIds.all_mention_section_group;
            SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ScrollView; any other root type
            // fails here with a ClassCastException instead of a missing-view error.
            return new ActivityChatNotificationSettingAllMentionBinding((ScrollView) rootView,
                    optionController, sectionGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
