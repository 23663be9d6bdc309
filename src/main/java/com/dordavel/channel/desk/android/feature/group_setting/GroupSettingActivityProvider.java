/*
 * Returns the GroupSettingActivity made from an Activity by GroupSettingActivityCaster.instance,
 * passed through wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.group_setting;

import android.app.Activity;

import wq0.c_2;

public final class GroupSettingActivityProvider implements c_2<GroupSettingActivity> {

  public static GroupSettingActivity provide(Activity activity) {
    return wq0.f_2.d(
        GroupSettingActivityCaster.instance.toGroupSettingActivity(activity));
  }
}
