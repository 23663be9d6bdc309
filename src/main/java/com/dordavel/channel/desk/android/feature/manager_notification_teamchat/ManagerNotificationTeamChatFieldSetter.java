/*
 * Assigns a TeamChatPresenter to the activity's package-visible presenter field.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat;

public final class ManagerNotificationTeamChatFieldSetter{

    public static void setPresenter(ManagerNotificationTeamChatActivity instance, TeamChatPresenter presenter) {
        instance.presenter = presenter;
    }
}
