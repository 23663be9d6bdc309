/*
 * Wraps the holder_assign_to_team_unassign layout, a ListItemContainer with a single image, in a
 * binding whose only child field is that image. inflate creates the layout and delegates to bind.
 * bind checks the one child and either returns the binding or throws, naming the missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderAssignToTeamUnassignBinding implements ViewBinding {
    @NonNull
    private final ListItemContainer rootView;

    @NonNull
    public final AppCompatImageView image;

    private HolderAssignToTeamUnassignBinding(@NonNull ListItemContainer rootView,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ListItemContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderAssignToTeamUnassignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderAssignToTeamUnassignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_assign_to_team_unassign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderAssignToTeamUnassignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is looked up under the first_image id, so the layout must give its image
            // that id. Any other id leaves the lookup null, and bind throws.
            id = ViewIds.first_image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast only after the image is found, so a missing image is reported
            // before any ClassCastException from a root of another type.
            return new HolderAssignToTeamUnassignBinding((ListItemContainer) rootView, image);
        }
        // Reached only through the break. getResourceName turns the stored int into a readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
