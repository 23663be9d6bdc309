/*
 * Converts an Activity with UserChatActivityCaster into a UserChatNotificationActivity and returns
 * whatever Preconditions.checkNotNullFromProvides gives back for it.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserChatNotificationActivityProvider implements Factory<UserChatNotificationActivity> {
  private final Provider<Activity> activityProvider;

  public UserChatNotificationActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public UserChatNotificationActivity get() {
    return provide(activityProvider.get());
  }

  public static UserChatNotificationActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(UserChatActivityCaster.INSTANCE.cast(activity));
  }
}
