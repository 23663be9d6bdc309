/*
 * Binds the create group layout, whose root is a ManagerSelectorCoordinatorLayout. inflate creates
 * the tree and passes it to bind. bind resolves twelve descendants in a fixed order and also takes
 * the root as coordinatorLayout. A binding is built only when every lookup succeeds, so all
 * thirteen public fields are non-null. The root is exposed twice, through getRoot and through
 * coordinatorLayout, and both refer to one object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.ChEditText;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;
import com.dordavel.channel.desk.android.feature.common.manager_selector.layout.ManagerSelectorCoordinatorLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityCreateGroupBinding implements ViewBinding {
    @NonNull
    private final ManagerSelectorCoordinatorLayout rootView;

    /**
     * The first group of fields holds the form views: a button, an edit text, a text field, an
     * image view and a frame layout. bind fills them only after each one has been found.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final ChEditText editText;

    @NonNull
    public final TextField textField;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The four section groups and the option controller are separate views with separate ids; the
     * numbers in their names follow the order in which bind looks them up.
     */
    @NonNull
    public final SectionGroup sectionGroup1;

    @NonNull
    public final OptionItemController optionController;

    @NonNull
    public final SectionGroup sectionGroup2;

    /**
     * This field holds the same object as rootView, taken by a cast rather than a child lookup, so
     * a change made through either reference affects the other.
     */
    @NonNull
    public final ManagerSelectorCoordinatorLayout coordinatorLayout;

    @NonNull
    public final SectionGroup sectionGroup3;

    @NonNull
    public final SectionGroup sectionGroup4;

    /**
     * The two text views are looked up last, so they are never searched unless every earlier view
     * was found.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The constructor takes the views in the same order that bind resolves them, and it only
     * stores references; nothing is checked or changed here.
     */
    private ActivityCreateGroupBinding(@NonNull ManagerSelectorCoordinatorLayout rootView,
            @NonNull Button button, @NonNull ChEditText editText, @NonNull TextField textField,
            @NonNull AppCompatImageView imageView, @NonNull FrameLayout frameLayout,
            @NonNull SectionGroup sectionGroup1, @NonNull OptionItemController optionController,
            @NonNull SectionGroup sectionGroup2,
            @NonNull ManagerSelectorCoordinatorLayout coordinatorLayout,
            @NonNull SectionGroup sectionGroup3, @NonNull SectionGroup sectionGroup4,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.textField = textField;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.sectionGroup1 = sectionGroup1;
        this.optionController = optionController;
        this.sectionGroup2 = sectionGroup2;
        this.coordinatorLayout = coordinatorLayout;
        this.sectionGroup3 = sectionGroup3;
        this.sectionGroup4 = sectionGroup4;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ManagerSelectorCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; a true attachToParent adds the root in
        // the following step, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_create_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // id always holds the lookup under way. For example, if everything through
        // create_group_option_controller is found but create_group_section_group_2 is missing, the
        // break leaves id equal to that section group, so the message names it and no later lookup
        // runs.
        missingId: {
            id = ViewIds.create_group_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.edit_text;
            ChEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ViewIds.text_field;
            TextField textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            id = ViewIds.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ViewIds.create_group_section_group_1;
            SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup1 == null) {
                break missingId;
            }

            id = ViewIds.create_group_option_controller;
            OptionItemController optionController = ViewBindings.findChildViewById(rootView, id);
            if (optionController == null) {
                break missingId;
            }

            id = ViewIds.create_group_section_group_2;
            SectionGroup sectionGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup2 == null) {
                break missingId;
            }

            // The coordinator layout is the root itself, and findChildViewById searches only below
            // the root, so the root is cast here instead of being looked up. A root of any other
            // type throws a ClassCastException at this point, before the remaining section groups
            // are searched.
            ManagerSelectorCoordinatorLayout coordinatorLayout = (ManagerSelectorCoordinatorLayout) rootView;

            id = ViewIds.create_group_section_group_3;
            SectionGroup sectionGroup3 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup3 == null) {
                break missingId;
            }

            // sectionGroup4 and the two text views use ids without the create_group prefix; the
            // same lookup rule applies to them.
            id = ViewIds.section_group_4;
            SectionGroup sectionGroup4 = ViewBindings.findChildViewById(rootView, id);
            if (sectionGroup4 == null) {
                break missingId;
            }

            id = ViewIds.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and coordinatorLayout
            // are the same instance.
            return new ActivityCreateGroupBinding((ManagerSelectorCoordinatorLayout) rootView,
                    button, editText, textField, imageView, frameLayout, sectionGroup1,
                    optionController, sectionGroup2, coordinatorLayout, sectionGroup3,
                    sectionGroup4, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
