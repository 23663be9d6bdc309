/*
 * Declares the inject method that DirectChatNotificationActivityBase calls on a component cast to
 * this interface.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat;

public interface DirectChatNotificationActivityComponent {
   void inject(DirectChatNotificationActivity activity);
}
