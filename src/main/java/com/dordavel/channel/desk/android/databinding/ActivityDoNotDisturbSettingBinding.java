/*
 * Binds the do-not-disturb layout to two icon action items and two section groups, kept under a
 * ScrollView root. inflate builds the view tree and calls bind. bind looks up each of the four
 * views by id in a fixed order. Only if all four are found does it build the binding; otherwise it
 * throws NullPointerException naming the first id that failed. All four fields are final and are
 * set once in the private constructor, so every live binding holds non-null views.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityDoNotDisturbSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IconActionItemView firstActionItem;

  @NonNull
  public final IconActionItemView secondActionItem;

  @NonNull
  public final SectionGroup firstSectionGroup;

  @NonNull
  public final SectionGroup secondSectionGroup;

  /**
   * Callers cannot build this directly; bind is the only path, so the non-null contract on each
   * field rests on bind's checks.
   */
  private ActivityDoNotDisturbSettingBinding(@NonNull ScrollView rootView,
      @NonNull IconActionItemView firstActionItem, @NonNull IconActionItemView secondActionItem,
      @NonNull SectionGroup firstSectionGroup, @NonNull SectionGroup secondSectionGroup) {
    this.rootView = rootView;
    this.firstActionItem = firstActionItem;
    this.secondActionItem = secondActionItem;
    this.firstSectionGroup = firstSectionGroup;
    this.secondSectionGroup = secondSectionGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoNotDisturbSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoNotDisturbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but attaching happens in the explicit addView below. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(LayoutIds.activity_do_not_disturb_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoNotDisturbSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run first action item, second action item, first section group, second section
      // group. For example, if only the second section group is missing, the first three succeed
      // and the exception names do_not_disturb_second_section_group.
      id = ViewIds.do_not_disturb_first_action_item;
      IconActionItemView firstActionItem = ViewBindings.findChildViewById(rootView, id);
      if (firstActionItem == null) {
        break missingId;
      }

      id = ViewIds.do_not_disturb_second_action_item;
      // The first and second items share a type, so swapping their ids would still compile. It
      // would silently bind each field to the other view.
      IconActionItemView secondActionItem = ViewBindings.findChildViewById(rootView, id);
      if (secondActionItem == null) {
        break missingId;
      }

      id = ViewIds.do_not_disturb_first_section_group;
      SectionGroup firstSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.do_not_disturb_second_section_group;
      SectionGroup secondSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionGroup == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Because the two pairs share types, passing
      // them in the wrong order would compile and misbind.
      return new ActivityDoNotDisturbSettingBinding((ScrollView) rootView, firstActionItem,
          secondActionItem, firstSectionGroup, secondSectionGroup);
    }
    // The failing id is turned into its resource name so the message points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
