/*
 * Returns the GroupSettingActivity made from an Activity by GroupSettingActivityCaster.instance,
 * passed through Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.group_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupSettingActivityProvider implements Factory<GroupSettingActivity> {

  public static GroupSettingActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(
        GroupSettingActivityCaster.instance.toGroupSettingActivity(activity));
  }
}
