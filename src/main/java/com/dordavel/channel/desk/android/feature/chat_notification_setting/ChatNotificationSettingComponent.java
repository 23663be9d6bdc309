/*
 * Exposes one inject method, which Hilt_ChatNotificationSettingActivity calls on its component.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting;

public interface ChatNotificationSettingComponent {
    void inject(ChatNotificationSettingActivity activity);
}
