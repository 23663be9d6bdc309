/*
 * UserChatNotificationActivityBase casts its injector to this type and calls inject exactly once.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat;

public interface UserChatNotificationActivityInjector {

  void inject(UserChatNotificationActivity activity);
}
