/*
 * Binds the group settings layout, a ScrollView holding two text fields, an image, a frame and a
 * linear layout, an option item controller and three section groups. inflate builds the view tree
 * and hands its root to bind. bind looks each child up once and stops at the first absent one. A
 * binding exists only if all nine are found, and its fields never change after construction.
 * getRoot returns the same root object bind received, cast to ScrollView.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SectionGroup firstSectionGroup;

  @NonNull
  public final TextField firstTextField;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final OptionItemController optionItemController;

  @NonNull
  public final SectionGroup secondSectionGroup;

  @NonNull
  public final TextField secondTextField;

  @NonNull
  public final SectionGroup thirdSectionGroup;

  @NonNull
  private final ScrollView rootView;

  /**
   * Argument order must match the call in bind: the two TextField and three SectionGroup
   * parameters differ only by position, so a reordering would compile yet mix up which view each
   * field holds.
   */
  private ActivityGroupSettingBinding(@NonNull ScrollView rootView,
      @NonNull TextField firstTextField, @NonNull TextField secondTextField,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull OptionItemController optionItemController,
      @NonNull SectionGroup firstSectionGroup, @NonNull SectionGroup secondSectionGroup,
      @NonNull SectionGroup thirdSectionGroup) {
    this.rootView = rootView;
    this.firstTextField = firstTextField;
    this.secondTextField = secondTextField;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.optionItemController = optionItemController;
    this.firstSectionGroup = firstSectionGroup;
    this.secondSectionGroup = secondSectionGroup;
    this.thirdSectionGroup = thirdSectionGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value equal to the new layout root; with true it
    // would return the parent and bind would cast the wrong view.
    View root = inflater.inflate(LayoutIds.activity_group_setting, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.groupFirstTextFieldId;
      // The generic return is cast on assignment, so a view of another type under this id throws
      // ClassCastException rather than taking the missing-view path.
      TextField firstTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstTextField == null) {
        break missingId;
      }

      id = ViewIds.groupSecondTextFieldId;
      TextField secondTextField = ViewBindings.findChildViewById(rootView, id);
      if (secondTextField == null) {
        break missingId;
      }

      id = ViewIds.groupImageViewId;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.groupFrameLayoutId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.groupLinearLayoutId;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.groupOptionItemControllerId;
      OptionItemController optionItemController = ViewBindings.findChildViewById(rootView, id);
      if (optionItemController == null) {
        break missingId;
      }

      id = ViewIds.groupFirstSectionGroupId;
      SectionGroup firstSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.groupSecondSectionGroupId;
      SectionGroup secondSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.groupThirdSectionGroupId;
      SectionGroup thirdSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionGroup == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a missing child is reported
      // before a non-ScrollView root would throw ClassCastException.
      return new ActivityGroupSettingBinding((ScrollView) rootView, firstTextField,
          secondTextField, imageView, frameLayout, linearLayout, optionItemController,
          firstSectionGroup, secondSectionGroup, thirdSectionGroup);
    }
    // For example, if the image view is absent the two text fields were found but are dropped, id
    // equals groupImageViewId, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
