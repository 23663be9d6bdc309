/*
 * Wraps the bottom dialog divider layout, which has no child views. The binding only carries the
 * root view.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ItemBottomDialogDividerBinding implements ViewBinding {
    private final View root;

    private ItemBottomDialogDividerBinding(final View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemBottomDialogDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBottomDialogDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemBottomDialogDivider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBottomDialogDividerBinding bind(View rootView) {
        // No lookups run here, so a null root is caught by this explicit check rather than on a
        // later call.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBottomDialogDividerBinding(rootView);
    }
}
