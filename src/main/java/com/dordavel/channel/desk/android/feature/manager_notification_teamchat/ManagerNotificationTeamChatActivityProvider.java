/*
 * Supplies the team chat activity for an Activity. It casts through the shared
 * TeamChatActivityCaster.INSTANCE, then applies wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat;

import android.app.Activity;

import wq0.c_2;

public final class ManagerNotificationTeamChatActivityProvider implements c_2<ManagerNotificationTeamChatActivity> {
    public static ManagerNotificationTeamChatActivity provide(Activity activity) {
        return wq0.f_2.d(TeamChatActivityCaster.INSTANCE.cast(activity));
    }

}
