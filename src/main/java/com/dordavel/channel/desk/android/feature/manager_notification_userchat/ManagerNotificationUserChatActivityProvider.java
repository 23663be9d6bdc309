/*
 * Supplies the user chat activity for an Activity. It casts through the shared
 * ManagerNotificationUserChatCaster.INSTANCE, then applies Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerNotificationUserChatActivityProvider implements Factory<ManagerNotificationUserChatActivity> {
    private final Provider<Activity> activityProvider;

    public ManagerNotificationUserChatActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerNotificationUserChatActivity get() {
        return provide(activityProvider.get());
    }

    public static ManagerNotificationUserChatActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerNotificationUserChatCaster.INSTANCE.cast(activity));
    }

}
