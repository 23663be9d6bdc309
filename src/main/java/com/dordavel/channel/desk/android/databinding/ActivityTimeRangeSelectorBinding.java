/*
 * Binds the time range selector layout, a ScrollView root holding three icon action items, a
 * multiple option controller and a section group, to typed fields. inflate builds the tree from
 * the layout resource and passes it to bind, which resolves the five children by id in a fixed
 * order. It returns a fully populated binding, or throws naming the first child it could not find.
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
import com.dordavel.channel.desk.android.custom.view.option_item.MultipleOptionController;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityTimeRangeSelectorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IconActionItemView optionItem1;

  @NonNull
  public final IconActionItemView optionItem2;

  @NonNull
  public final IconActionItemView optionItem3;

  @NonNull
  public final MultipleOptionController optionController;

  @NonNull
  public final SectionGroup sectionGroup;

  /**
   * Private; the three option items share a type, so argument order here must match the call in
   * bind or the fields would be swapped without a compile error.
   */
  private ActivityTimeRangeSelectorBinding(@NonNull ScrollView rootView,
      @NonNull IconActionItemView optionItem1, @NonNull IconActionItemView optionItem2,
      @NonNull IconActionItemView optionItem3, @NonNull MultipleOptionController optionController,
      @NonNull SectionGroup sectionGroup) {
    this.rootView = rootView;
    this.optionItem1 = optionItem1;
    this.optionItem2 = optionItem2;
    this.optionItem3 = optionItem3;
    this.optionController = optionController;
    this.sectionGroup = sectionGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeRangeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeRangeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; when attachToParent is true the root is added
    // explicitly, so parent must be non-null.
    View root = inflater.inflate(LayoutIds.activity_time_range_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeRangeSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is option items 1 to 3, the option controller, then the section group; if option item
    // 2 is missing, items 1 and 2 are looked up, nothing after, and the message names option item
    // 2.
    missingId: {
      id = ViewIds.time_range_option_item1;
      IconActionItemView optionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem1 == null) {
        break missingId;
      }

      id = ViewIds.time_range_option_item2;
      IconActionItemView optionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem2 == null) {
        break missingId;
      }

      id = ViewIds.time_range_option_item3;
      IconActionItemView optionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem3 == null) {
        break missingId;
      }

      id = ViewIds.time_range_option_controller;
      MultipleOptionController optionController = ViewBindings.findChildViewById(rootView, id);
      if (optionController == null) {
        break missingId;
      }

      id = ViewIds.time_range_section_group;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a ScrollView.
      return new ActivityTimeRangeSelectorBinding((ScrollView) rootView, optionItem1, optionItem2,
          optionItem3, optionController, sectionGroup);
    }
    // Converts the id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
