/*
 * Binds the crop screen layout: a RelativeLayout root holding a single CropImageView from the
 * cropper library. inflate creates the tree and passes it to bind. bind finds the crop view and
 * returns a binding only when it exists, so cropImageView is never null in a returned instance,
 * and callers configure cropping through that field.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CropImageView cropImageView;

    private ActivityCropBinding(@NonNull RelativeLayout rootView,
            @NonNull CropImageView cropImageView) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; when attachToParent is true the root is added in
        // the next step, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // The only lookup is cropImageView, so any missing-view error from this method names that
        // id.
        missingId: {
            id = ViewIds.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout for this cast to succeed; any other root
            // type throws a ClassCastException.
            return new ActivityCropBinding((RelativeLayout) rootView, cropImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
