/*
 * Binds the edit-profile layout, under a ScrollView root, to sixteen child views: two edit texts,
 * three label text views, image and text views of a two-panel row, several LinearLayouts, a
 * section group, a section label and an upload option item. inflate builds the view tree and
 * passes it to bind. bind looks up every view by id and throws NullPointerException naming the
 * first missing one. bind's lookup order differs from the constructor's parameter order, so the
 * two lists must be matched by name, not by position.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.section_label.SectionLabel;
import com.dordavel.channel.desk.android.custom.view.ChEditText;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ChEditText editText;

  @NonNull
  public final ChEditText editText1;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView labelTextView1;

  @NonNull
  public final AppCompatTextView labelTextView2;

  @NonNull
  public final SectionGroup sectionGroup;

  @NonNull
  public final SectionLabel sectionLabel;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final AppCompatImageView twoPanelImageView;

  @NonNull
  public final AppCompatImageView twoPanelImageView1;

  @NonNull
  public final LinearLayout twoPanelLayout;

  @NonNull
  public final
  AppCompatTextView twoPanelTextView;

  @NonNull
  public final OptionItemController upload;

  /**
   * Many parameters share a type: two ChEditText, two AppCompatImageView, four AppCompatTextView
   * and four LinearLayout. Passing any two of the same type in the wrong slots compiles and
   * silently binds a field to the wrong view.
   */
  private ActivityEditProfileBinding(@NonNull ScrollView rootView, @NonNull ChEditText editText,
      @NonNull ChEditText editText1, @NonNull LinearLayout fourthLayout,
      @NonNull AppCompatTextView labelTextView, @NonNull AppCompatTextView labelTextView1,
      @NonNull AppCompatTextView labelTextView2, @NonNull SectionGroup sectionGroup,
      @NonNull SectionLabel sectionLabel, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout twoLayout, @NonNull AppCompatImageView twoPanelImageView,
      @NonNull AppCompatImageView twoPanelImageView1, @NonNull LinearLayout twoPanelLayout,
      @NonNull AppCompatTextView twoPanelTextView, @NonNull OptionItemController upload) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText1 = editText1;
    this.fourthLayout = fourthLayout;
    this.labelTextView = labelTextView;
    this.labelTextView1 = labelTextView1;
    this.labelTextView2 = labelTextView2;
    this.sectionGroup = sectionGroup;
    this.sectionLabel = sectionLabel;
    this.thirdLayout = thirdLayout;
    this.twoLayout = twoLayout;
    this.twoPanelImageView = twoPanelImageView;
    this.twoPanelImageView1 = twoPanelImageView1;
    this.twoPanelLayout = twoPanelLayout;
    this.twoPanelTextView = twoPanelTextView;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The addView below does any attaching and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(LayoutIds.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order starts with the two-panel text and image views, then the edit texts. For
      // example, if both edit_profile_two_panel_text_view and edit_profile_upload are missing, the
      // message names the text view because it is checked first.
      id = ViewIds.edit_profile_two_panel_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The locals textView, imageView, imageView1 and layout end up in the twoPanelTextView,
      // twoPanelImageView, twoPanelImageView1 and twoPanelLayout fields.
      id = ViewIds.edit_profile_two_panel_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_two_panel_image_view_1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_edit_text;
      ChEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_edit_text_1;
      ChEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_section_group;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_two_panel_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_upload;
      // upload is resolved with the same generic lookup as the other views. findChildViewById
      // returns its result as the declared type, so the view with this id must be an
      // OptionItemController.
      OptionItemController upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // twoLayout, thirdLayout and fourthLayout are all LinearLayouts found by separate ids. Each
      // id must be distinct in the layout, or two fields could bind the same view.
      id = ViewIds.edit_profile_two_layout;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_fourth_layout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_section_label;
      SectionLabel sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The three label text views are checked in suffix order: none, then 1, then 2. The first
      // absent one is reported.
      id = ViewIds.edit_profile_label_text_view;
      AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_label_text_view_1;
      AppCompatTextView labelTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView1 == null) {
        break missingId;
      }

      id = ViewIds.edit_profile_label_text_view_2;
      AppCompatTextView labelTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView2 == null) {
        break missingId;
      }

      // The arguments are reordered to match the constructor, which lists fields alphabetically.
      // Each position must hold the local found for the matching field, since same-typed locals
      // could be swapped without any compile error.
      return new ActivityEditProfileBinding((ScrollView) rootView, editText, editText1,
          fourthLayout, labelTextView, labelTextView1, labelTextView2, sectionGroup, sectionLabel,
          thirdLayout, twoLayout, imageView, imageView1, layout, textView, upload);
    }
    // The numeric id left by the failed lookup is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
