/*
 * Assigns the presenter to the activity's presenter field, overwriting any previous one.
 */
package com.dordavel.channel.desk.android.feature.group_setting;

public final class GroupSettingActivityFieldSetter {

  public static void setComponent(GroupSettingActivity activity, GroupSettingPresenter presenter) {
    activity.presenter = presenter;
  }
}
