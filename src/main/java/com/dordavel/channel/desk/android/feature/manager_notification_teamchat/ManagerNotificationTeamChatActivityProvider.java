/*
 * Supplies the team chat activity for an Activity. It casts through the shared
 * TeamChatActivityCaster.INSTANCE, then applies Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerNotificationTeamChatActivityProvider implements Factory<ManagerNotificationTeamChatActivity> {
    public static ManagerNotificationTeamChatActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(TeamChatActivityCaster.INSTANCE.cast(activity));
    }

}
