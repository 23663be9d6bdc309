/*
 * Writes the presenter straight into the activity's presenter field, replacing any value that was
 * already there.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat;

public final class UserChatNotificationActivityFieldSetter {

  public static void setComponent(UserChatNotificationActivity activity,
      UserChatNotificationPresenter presenter) {
    activity.presenter = presenter;
  }
}
