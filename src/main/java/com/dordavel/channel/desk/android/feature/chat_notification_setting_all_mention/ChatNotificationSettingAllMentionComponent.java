/*
 * Declares the inject method that Hilt_ChatNotificationSettingAllMentionActivity calls.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention;

public interface ChatNotificationSettingAllMentionComponent {
    void inject(ChatNotificationSettingAllMentionActivity activity);
}
