/*
 * Injects the presenter by plain assignment into the activity's presenter field. There is no null
 * check, so null is stored as given.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting;

public final class ChatNotificationSettingMemberInjector {
    public static void setActivityField(ChatNotificationSettingActivity activity, ChatNotificationSettingPresenter presenter) {
        activity.presenter = presenter;
    }
}
