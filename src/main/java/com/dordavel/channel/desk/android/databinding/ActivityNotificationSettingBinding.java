/*
 * Binds a layout rooted at a ScrollView, exposing an icon action item, an icon option item, an
 * option item controller and two section groups as final fields. inflate creates the views
 * unattached and passes the root to bind, which fetches each child by id in a fixed order. If any
 * lookup fails, no binding is built and the first missing id's resource name is thrown; otherwise
 * every field is non-null for the binding's lifetime.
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
import com.dordavel.channel.desk.android.custom.view.option_item.IconOptionItemView;
import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IconActionItemView iconActionItem;

  @NonNull
  public final IconOptionItemView iconOptionItem;

  /**
   * Found under notificationSettingOptionController as its own view, separate from iconOptionItem.
   */
  @NonNull
  public final OptionItemController optionItemController;

  @NonNull
  public final SectionGroup sectionGroup;

  /**
   * sectionGroup comes from notificationSettingFirstSection and sectionGroup1 from
   * notificationSettingSecondSection; the two are told apart only by these ids.
   */
  @NonNull
  public final SectionGroup sectionGroup1;

  private ActivityNotificationSettingBinding(@NonNull ScrollView rootView,
      @NonNull IconActionItemView iconActionItem, @NonNull IconOptionItemView iconOptionItem,
      @NonNull OptionItemController optionItemController, @NonNull SectionGroup sectionGroup,
      @NonNull SectionGroup sectionGroup1) {
    this.rootView = rootView;
    this.iconActionItem = iconActionItem;
    this.iconOptionItem = iconOptionItem;
    this.optionItemController = optionItemController;
    this.sectionGroup = sectionGroup;
    this.sectionGroup1 = sectionGroup1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the ScrollView root that bind casts; attaching to
    // the parent is done separately, and it throws at addView when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityNotificationSetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    // Each step overwrites id before looking it up, so after a miss id names exactly the view that
    // was absent; a layout missing both section groups reports notificationSettingFirstSection
    // only.
    missingId: {
      id = ViewIds.notificationSettingActionItem;
      IconActionItemView iconActionItem = ViewBindings.findChildViewById(rootView, id);
      if (iconActionItem == null) {
        break missingId;
      }

      id = ViewIds.notificationSettingOptionItem;
      IconOptionItemView iconOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (iconOptionItem == null) {
        break missingId;
      }

      id = ViewIds.notificationSettingOptionController;
      OptionItemController optionItemController = ViewBindings.findChildViewById(rootView, id);
      if (optionItemController == null) {
        break missingId;
      }

      id = ViewIds.notificationSettingFirstSection;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.notificationSettingSecondSection;
      SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup1 == null) {
        break missingId;
      }

      // The two SectionGroup arguments share a type, so their order here decides which field gets
      // which section, unchecked by the compiler. The cast throws ClassCastException for a
      // non-ScrollView root.
      return new ActivityNotificationSettingBinding((ScrollView) rootView, iconActionItem,
          iconOptionItem, optionItemController, sectionGroup, sectionGroup1);
    }
    // getResourceName maps the numeric id to its resource name so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
