/*
 * Binds the chat notification setting layout: one icon action item, one icon option item, an
 * option controller and two section groups, all held under a ScrollView root. inflate creates the
 * tree from the layout and hands it to bind. bind resolves each child in a fixed order and returns
 * a binding only when all five exist, so every public field is non-null. Callers reach the views
 * through these fields and reach the root through getRoot.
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

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.custom.view.option_item.IconOptionItemView;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityChatNotificationSettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * All five view fields are final and assigned only by bind, after every lookup has succeeded;
     * they refer to the same view objects that live in the inflated tree.
     */
    @NonNull
    public final IconActionItemView actionItem;

    @NonNull
    public final IconOptionItemView optionItem;

    @NonNull
    public final OptionItemController optionController;

    @NonNull
    public final SectionGroup sectionGroup1;

    @NonNull
    public final SectionGroup sectionGroup2;

    private ActivityChatNotificationSettingBinding(@NonNull ScrollView rootView,
            @NonNull IconActionItemView actionItem, @NonNull IconOptionItemView optionItem,
            @NonNull OptionItemController optionController,
            @NonNull SectionGroup sectionGroup1, @NonNull SectionGroup sectionGroup2) {
        this.rootView = rootView;
        this.actionItem = actionItem;
        this.optionItem = optionItem;
        this.optionController = optionController;
        this.sectionGroup1 = sectionGroup1;
        this.sectionGroup2 = sectionGroup2;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied here by addView rather than by the inflater, so a true value
        // with a null parent fails at this call.
        View root = inflater.inflate(LayoutIds.activity_chat_notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatNotificationSettingBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // Lookups stop at the first missing view. For example, if action_item is found but
        // option_item is not, id equals ViewIds.option_item at the break, the message names
        // option_item, and the controller and both section groups are never searched.
        missingId: {
            id = ViewIds.action_item;
            IconActionItemView actionItem = ViewBindings.findChildViewById(rootView, id);
            if (actionItem == null) {
                break missingId;
            }

            id = ViewIds.option_item;
            IconOptionItemView optionItem = ViewBindings.findChildViewById(rootView, id);
            if (optionItem == null) {
                break missingId;
            }

            id = ViewIds.chat_notification_option_controller;
            OptionItemController optionController = ViewBindings.findChildViewById(rootView, id);
            if (optionController == null) {
                break missingId;
            }

            id = ViewIds.chat_notification_section_group_1;
            SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup1 == null) {
                break missingId;
            }

            id = ViewIds.chat_notification_section_group_2;
            SectionGroup sectionGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup2 == null) {
                break missingId;
            }

            // The root must really be a ScrollView, or this cast throws a ClassCastException; the
            // found children are passed in the same order as the constructor's parameters.
            return new ActivityChatNotificationSettingBinding((ScrollView) rootView, actionItem,
                    optionItem, optionController, sectionGroup1, sectionGroup2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
