/*
 * Returns the TeamsActivity produced by TeamsActivityCaster's invoke and then Preconditions.checkNotNullFromProvides,
 * starting from a plain Activity.
 */
package com.dordavel.channel.desk.android.feature.teams;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeamsComponent implements Factory<TeamsActivity> {
    private final Provider<Activity> activityProvider;

    public TeamsComponent(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public TeamsActivity get() {
        return resolveActivity(activityProvider.get());
    }

    public static TeamsActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(TeamsActivityCaster.INSTANCE.invoke(activity));
    }
}
