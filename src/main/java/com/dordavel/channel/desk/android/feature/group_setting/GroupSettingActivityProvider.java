/*
 * Returns the GroupSettingActivity made from an Activity by GroupSettingActivityCaster.INSTANCE,
 * passed through Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.group_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupSettingActivityProvider implements Factory<GroupSettingActivity> {

  private final Provider<Activity> activityProvider;

  public GroupSettingActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GroupSettingActivity get() {
    return provide(activityProvider.get());
  }

  public static GroupSettingActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(
        GroupSettingActivityCaster.INSTANCE.toGroupSettingActivity(activity));
  }
}
