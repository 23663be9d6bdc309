/*
 * Converts an Activity with UserChatActivityCaster into a UserChatNotificationActivity and returns
 * whatever wq0.f_2.d gives back for it.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat;

import android.app.Activity;

public final class UserChatNotificationActivityProvider implements wq0.c_2<UserChatNotificationActivity> {

  public static UserChatNotificationActivity provide(Activity activity) {
    return wq0.f_2.d(UserChatActivityCaster.INSTANCE.toUserChatNotificationActivity(activity));
  }
}
