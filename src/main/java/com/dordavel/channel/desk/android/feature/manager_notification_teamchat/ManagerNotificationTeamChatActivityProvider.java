/*
 * Supplies the team chat activity for an Activity. It casts through the shared
 * TeamChatActivityCaster.INSTANCE, then applies Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerNotificationTeamChatActivityProvider implements Factory<ManagerNotificationTeamChatActivity> {
    private final Provider<Activity> activityProvider;

    public ManagerNotificationTeamChatActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerNotificationTeamChatActivity get() {
        return provide(activityProvider.get());
    }

    public static ManagerNotificationTeamChatActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(TeamChatActivityCaster.INSTANCE.cast(activity));
    }

}
