/*
 * Binds the holder_country_code_entry layout, a ListItemContainer root holding two images and two
 * texts found through country-prefixed ids. Callers either call inflate, which creates the view
 * and always ends in bind, or pass an existing root to bind themselves. bind fills every field or
 * throws, so all four child fields are non-null on any instance that exists.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderCountryCodeEntryBinding implements ViewBinding {
    @NonNull
    private final ListItemContainer rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private HolderCountryCodeEntryBinding(@NonNull ListItemContainer rootView,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ListItemContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCountryCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only for layout params and never attaches the view. The view is
     * added by hand when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static HolderCountryCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.holder_country_code_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCountryCodeEntryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, images first and then texts, and stop at the first null.
        // For example, if country_second_image and country_first_text are both absent, id still
        // holds country_second_image when the break happens, so only that id is named.
        missingId: {
            id = ViewIds.country_first_image;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.country_second_image;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.country_first_text;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.country_second_text;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a wrong root type is detected only
            // when every child was found.
            return new HolderCountryCodeEntryBinding((ListItemContainer) rootView, firstImage,
                    secondImage, firstText, secondText);
        }
        // getResourceName turns the int in id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
