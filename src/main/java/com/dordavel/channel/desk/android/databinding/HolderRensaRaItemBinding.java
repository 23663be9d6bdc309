/*
 * Binds the holder_holiday_range_item layout, whose root is an IconActionItemView. The binding has
 * one view, exposed as rootView and as item. inflate creates the view, attaches it by hand only
 * when asked and ends in bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderRensaRaItemBinding implements ViewBinding {
    @NonNull
    private final IconActionItemView rootView;

    @NonNull
    public final IconActionItemView item;

    private HolderRensaRaItemBinding(@NonNull IconActionItemView rootView,
            @NonNull IconActionItemView item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public IconActionItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderRensaRaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. Passing parent still lets it build layout params
     * for that parent. addView then needs parent to be non-null.
     */
    @NonNull
    public static HolderRensaRaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_holiday_range_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderRensaRaItemBinding bind(@NonNull View rootView) {
        // bind does no id lookups. It fails only on a null root, or at the cast with
        // ClassCastException for any root that is not an IconActionItemView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        IconActionItemView item = (IconActionItemView) rootView;

        return new HolderRensaRaItemBinding((IconActionItemView) rootView, item);
    }
}
