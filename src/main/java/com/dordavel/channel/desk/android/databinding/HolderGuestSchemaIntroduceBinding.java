/*
 * Binds the holder_guest_schema_introduce layout, whose root is a ProfileTopView. The binding
 * carries that one view twice, as rootView and as profile. inflate creates the view without
 * letting the inflater attach it and always hands it to bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.ProfileTopView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderGuestSchemaIntroduceBinding implements ViewBinding {
    @NonNull
    private final ProfileTopView rootView;

    @NonNull
    public final ProfileTopView profile;

    private HolderGuestSchemaIntroduceBinding(@NonNull ProfileTopView rootView,
            @NonNull ProfileTopView profile) {
        this.rootView = rootView;
        this.profile = profile;
    }

    @Override
    @NonNull
    public ProfileTopView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderGuestSchemaIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only informs the inflater's layout params. The view is added by hand if
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static HolderGuestSchemaIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_guest_schema_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderGuestSchemaIntroduceBinding bind(@NonNull View rootView) {
        // There are no child lookups here. The only failures are a null root and a
        // ClassCastException when the root is not a ProfileTopView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ProfileTopView profile = (ProfileTopView) rootView;

        return new HolderGuestSchemaIntroduceBinding((ProfileTopView) rootView, profile);
    }
}
