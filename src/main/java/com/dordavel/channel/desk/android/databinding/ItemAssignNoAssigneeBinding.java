/*
 * Binds the layout for a no-assignee item: a ListItemContainer root with a single icon image. bind
 * makes one lookup and either builds the binding or throws NullPointerException naming the missing
 * icon id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemAssignNoAssigneeBinding implements ViewBinding {
    private final ListItemContainer root;

    /**
     * Non-null once bound, because bind never reaches the constructor without it.
     */
    public final AppCompatImageView icon;

    private ItemAssignNoAssigneeBinding(final ListItemContainer root,
            final AppCompatImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public ListItemContainer getRoot() {
        return root;
    }

    public static ItemAssignNoAssigneeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAssignNoAssigneeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView and needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.itemAssignNoAssignee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAssignNoAssigneeBinding bind(View rootView) {
        int id;
        // With only one lookup, any break here means noAssigneeIcon was missing.
        missingId: {
            id = ViewIds.noAssigneeIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast to ListItemContainer, so a layout whose top view is of another type
            // throws ClassCastException here.
            return new ItemAssignNoAssigneeBinding((ListItemContainer) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
