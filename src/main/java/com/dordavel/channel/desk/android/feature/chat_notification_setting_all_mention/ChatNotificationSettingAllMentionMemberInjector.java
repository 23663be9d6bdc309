/*
 * Sets the activity's presenter field directly from the argument. There is no validation, so a
 * null presenter is stored unchanged.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention;

public final class ChatNotificationSettingAllMentionMemberInjector {
    public static void setActivityField(ChatNotificationSettingAllMentionActivity activity, ChatNotificationSettingAllMentionPresenter presenter) {
        activity.presenter = presenter;
    }
}
