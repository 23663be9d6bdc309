/*
 * provide narrows a plain Activity through RecentChatsActivityCaster.INSTANCE and returns the
 * result of Preconditions.checkNotNullFromProvides on it.
 */
package com.dordavel.channel.desk.android.feature.recent_chats;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentChatsActivityProvider implements Factory<RecentChatsActivity> {
    private final Provider<Activity> activityProvider;

    public RecentChatsActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RecentChatsActivity get() {
        return provide(activityProvider.get());
    }

    public static RecentChatsActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(RecentChatsActivityCaster.INSTANCE.toRecentChatsActivity(activity));
    }
}
