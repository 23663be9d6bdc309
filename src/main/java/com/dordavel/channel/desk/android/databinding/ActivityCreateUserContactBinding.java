/*
 * Binds the create user contact layout: a ScrollView root with a mobile number country selector,
 * three section groups, a text view and three text fields. inflate builds the tree and passes it
 * to bind. bind resolves the eight children in a fixed order and builds a binding only when all
 * are present. Every public field is therefore non-null, and each one refers to a view inside the
 * tree returned by getRoot.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.mobile_number_country_selector.MobileNumberCountrySelector;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityCreateUserContactBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The country selector is a separate view from the text fields; bind looks it up first, so it
     * is the view reported when the layout has none of the expected children.
     */
    @NonNull
    public final MobileNumberCountrySelector countrySelector;

    @NonNull
    public final SectionGroup sectionGroup1;

    @NonNull
    public final SectionGroup sectionGroup2;

    @NonNull
    public final SectionGroup sectionGroup3;

    @NonNull
    public final TextView textView;

    /**
     * The three text fields are looked up last, in index order, so textField3 is searched only
     * after every other view has been found.
     */
    @NonNull
    public final TextField textField1;

    @NonNull
    public final TextField textField2;

    @NonNull
    public final TextField textField3;

    /**
     * The constructor stores the references exactly as bind passes them and performs no checks of
     * its own; only bind guarantees that none of them is null.
     */
    private ActivityCreateUserContactBinding(@NonNull ScrollView rootView,
            @NonNull MobileNumberCountrySelector countrySelector,
            @NonNull SectionGroup sectionGroup1, @NonNull SectionGroup sectionGroup2,
            @NonNull SectionGroup sectionGroup3, @NonNull TextView textView,
            @NonNull TextField textField1, @NonNull TextField textField2,
            @NonNull TextField textField3) {
        this.rootView = rootView;
        this.countrySelector = countrySelector;
        this.sectionGroup1 = sectionGroup1;
        this.sectionGroup2 = sectionGroup2;
        this.sectionGroup3 = sectionGroup3;
        this.textView = textView;
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.textField3 = textField3;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateUserContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Omitting the parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateUserContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately after inflation, so a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.activity_create_user_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateUserContactBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // Lookups run in this order: selector, section groups 1 to 3, text view, then text fields
        // 1 to 3. For example, if text_view is missing, id equals ViewIds.text_view at the break,
        // so the message names it and none of the text fields are searched.
        missingId: {
            id = ViewIds.country_selector;
            MobileNumberCountrySelector countrySelector = ViewBindings.findChildViewById(rootView, id);
            if (countrySelector == null) {
                break missingId;
            }

            id = ViewIds.create_user_contact_section_group_1;
            SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup1 == null) {
                break missingId;
            }

            id = ViewIds.create_user_contact_section_group_2;
            SectionGroup sectionGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup2 == null) {
                break missingId;
            }

            id = ViewIds.create_user_contact_section_group_3;
            SectionGroup sectionGroup3 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup3 == null) {
                break missingId;
            }

            id = ViewIds.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.create_user_contact_text_field_1;
            TextField textField1 = ViewBindings.findChildViewById(rootView, id);
            if (textField1 == null) {
                break missingId;
            }

            id = ViewIds.create_user_contact_text_field_2;
            TextField textField2 = ViewBindings.findChildViewById(rootView, id);
            if (textField2 == null) {
                break missingId;
            }

            // The last text field is looked up under text_field_3, and a missing view here is
            // reported under that id.
            id = ViewIds.text_field_3;
            TextField textField3 = ViewBindings.findChildViewById(rootView, id);
            if (textField3 == null) {
                break missingId;
            }

            // The layout's root must be a ScrollView, or this cast throws a ClassCastException
            // after all the lookups have already succeeded.
            return new ActivityCreateUserContactBinding((ScrollView) rootView, countrySelector,
                    sectionGroup1, sectionGroup2, sectionGroup3, textView, textField1, textField2,
                    textField3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
