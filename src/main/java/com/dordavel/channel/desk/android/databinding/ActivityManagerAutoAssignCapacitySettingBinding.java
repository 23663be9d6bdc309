/*
 * Inflates or binds the capacity-setting screen, whose ScrollView root holds a SectionGroup and a
 * TextField found by id. The one-argument inflate delegates with no parent. The three-argument
 * inflate builds the view tree and hands it to bind. bind looks up each required child in a fixed
 * order and returns a binding holding the root and both children, or throws naming the first id it
 * could not find.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerAutoAssignCapacitySettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SectionGroup sectionGroup;

  @NonNull
  public final TextField textField;

  private ActivityManagerAutoAssignCapacitySettingBinding(@NonNull ScrollView rootView,
      @NonNull SectionGroup sectionGroup, @NonNull TextField textField) {
    this.rootView = rootView;
    this.sectionGroup = sectionGroup;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerAutoAssignCapacitySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerAutoAssignCapacitySettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_manager_auto_assign_capacity_setting, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerAutoAssignCapacitySettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.capacity_section_group;
      SectionGroup sectionGroup = (SectionGroup) ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.capacity_text_field;
      TextField textField = (TextField) ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      return new ActivityManagerAutoAssignCapacitySettingBinding((ScrollView) rootView, sectionGroup,
          textField);
    }
    // id still holds whichever lookup failed. For example, if the section group exists but the
    // text field does not, the message carries the resource name of capacity_text_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
