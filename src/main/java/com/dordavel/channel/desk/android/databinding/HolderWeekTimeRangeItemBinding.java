/*
 * Wraps the week time range item layout, whose only view is its IconActionItemView root, so bind
 * needs no id lookups. It only checks the view for null and casts it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import app.res.LayoutIds;

public final class HolderWeekTimeRangeItemBinding implements ViewBinding {
    private final IconActionItemView root;

    public final IconActionItemView actionItem;

    private HolderWeekTimeRangeItemBinding(final IconActionItemView root,
            final IconActionItemView actionItem) {
        this.root = root;
        this.actionItem = actionItem;
    }

    @Override
    public IconActionItemView getRoot() {
        return root;
    }

    public static HolderWeekTimeRangeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderWeekTimeRangeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holderWeekTimeRangeItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderWeekTimeRangeItemBinding bind(View rootView) {
        // There is no child lookup to catch a null view, so this explicit check gives a
        // NullPointerException with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // actionItem is the root view itself, so actionItem and getRoot() always return the same
        // object. A root of another type throws ClassCastException here.
        IconActionItemView actionItem = (IconActionItemView) rootView;

        return new HolderWeekTimeRangeItemBinding((IconActionItemView) rootView, actionItem);
    }
}
