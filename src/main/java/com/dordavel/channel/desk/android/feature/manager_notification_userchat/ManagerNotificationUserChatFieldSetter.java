/*
 * Assigns the presenter to the activity's package-visible presenter field.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat;

public final class ManagerNotificationUserChatFieldSetter{

    public static void setPresenter(ManagerNotificationUserChatActivity instance, ManagerNotificationUserChatPresenter presenter) {
        instance.presenter = presenter;
    }
}
