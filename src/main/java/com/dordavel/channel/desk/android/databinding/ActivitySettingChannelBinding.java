/*
 * Holds the ten required child views of the channel-settings layout, whose root is a ScrollView.
 * The children are an Avatar, three IconActionItemView rows, four DescriptionActionItemView rows,
 * a CardView and a text view. bind checks each id in a fixed order and only then calls the private
 * constructor, so every field of a returned binding is non-null. A failure throws before any
 * object exists and names the first missing id; both inflate overloads share this path.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.R;
import com.dordavel.channel.desk.android.component.custom.action_item.DescriptionActionItemView;
import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;

public final class ActivitySettingChannelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Avatar boxIcon;

  /**
   * distributionItem, sendMessageItem and workingHourItem all have the type IconActionItemView.
   * Their positions in the constructor call are therefore kept right only by order, not checked by
   * type.
   */
  @NonNull
  public final IconActionItemView distributionItem;

  /**
   * The same holds for the four DescriptionActionItemView fields: rowBoxName, rowWelcome,
   * sendMessageWay and showUserProfile.
   */
  @NonNull
  public final DescriptionActionItemView rowBoxName;

  @NonNull
  public final DescriptionActionItemView rowWelcome;

  @NonNull
  public final IconActionItemView sendMessageItem;

  @NonNull
  public final DescriptionActionItemView sendMessageWay;

  @NonNull
  public final DescriptionActionItemView showUserProfile;

  @NonNull
  public final IconActionItemView workingHourItem;

  /**
   * workingHours and workingHoursLabel are separate ids, and each is found by searching the whole
   * tree under the root. The label is not looked up inside the card.
   */
  @NonNull
  public final CardView workingHours;

  @NonNull
  public final AppCompatTextView workingHoursLabel;

  /**
   * The constructor is private, so instances come only from bind, after every view has passed its
   * null check.
   */
  private ActivitySettingChannelBinding(@NonNull ScrollView rootView, @NonNull Avatar boxIcon,
      @NonNull IconActionItemView distributionItem, @NonNull DescriptionActionItemView rowBoxName,
      @NonNull DescriptionActionItemView rowWelcome, @NonNull IconActionItemView sendMessageItem,
      @NonNull DescriptionActionItemView sendMessageWay,
      @NonNull DescriptionActionItemView showUserProfile,
      @NonNull IconActionItemView workingHourItem, @NonNull CardView workingHours,
      @NonNull AppCompatTextView workingHoursLabel) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.distributionItem = distributionItem;
    this.rowBoxName = rowBoxName;
    this.rowWelcome = rowWelcome;
    this.sendMessageItem = sendMessageItem;
    this.sendMessageWay = sendMessageWay;
    this.showUserProfile = showUserProfile;
    this.workingHourItem = workingHourItem;
    this.workingHours = workingHours;
    this.workingHoursLabel = workingHoursLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attaching set to false, so the parent only supplies layout
   * parameters, and attaching is then done by addView. If parent is null while attachToParent is
   * true, the call fails at that addView.
   */
  @NonNull
  public static ActivitySettingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The check order runs from box_icon to workingHoursLabel. For example, if row_welcome and
    // workingHours are both missing, the message names row_welcome.
    missingId: {
      id = R.id.box_icon;
      Avatar boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.distribution_item;
      IconActionItemView distributionItem = ViewBindings.findChildViewById(rootView, id);
      if (distributionItem == null) {
        break missingId;
      }

      id = R.id.row_box_name;
      DescriptionActionItemView rowBoxName = ViewBindings.findChildViewById(rootView, id);
      if (rowBoxName == null) {
        break missingId;
      }

      id = R.id.row_welcome;
      DescriptionActionItemView rowWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rowWelcome == null) {
        break missingId;
      }

      id = R.id.send_message_item;
      IconActionItemView sendMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageItem == null) {
        break missingId;
      }

      id = R.id.send_message_way;
      DescriptionActionItemView sendMessageWay = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageWay == null) {
        break missingId;
      }

      id = R.id.show_user_profile;
      DescriptionActionItemView showUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (showUserProfile == null) {
        break missingId;
      }

      id = R.id.working_hour_item;
      IconActionItemView workingHourItem = ViewBindings.findChildViewById(rootView, id);
      if (workingHourItem == null) {
        break missingId;
      }

      // The R.id names match the layout's ids as written. These two use camelCase while the other
      // ids here use underscores.
      id = R.id.workingHours;
      CardView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      id = R.id.workingHoursLabel;
      AppCompatTextView workingHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursLabel == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. A root that is not a ScrollView
      // throws ClassCastException here.
      return new ActivitySettingChannelBinding((ScrollView) rootView, boxIcon, distributionItem,
          rowBoxName, rowWelcome, sendMessageItem, sendMessageWay, showUserProfile,
          workingHourItem, workingHours, workingHoursLabel);
    }
    // This runs only on the break path, where id holds the id whose lookup returned null.
    // getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
