/*
 * Turns a plain Activity into a GroupNotificationActivity through GroupNotificationActivityCaster
 * and returns it after passing it through Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupNotificationActivityProvider implements Factory<GroupNotificationActivity> {
  private final Provider<Activity> activityProvider;

  public GroupNotificationActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GroupNotificationActivity get() {
    return provide(activityProvider.get());
  }

  public static GroupNotificationActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(GroupNotificationActivityCaster.INSTANCE.cast(activity));
  }
}
