/*
 * Supplies the ManagerBrileMexActivity for a given Activity by passing it through
 * BrileMexActivityCaster.INSTANCE, then through Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerBrileMexActivityProvider implements Factory<ManagerBrileMexActivity> {
    private final Provider<Activity> activityProvider;

    public ManagerBrileMexActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerBrileMexActivity get() {
        return provide(activityProvider.get());
    }
    public static ManagerBrileMexActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(BrileMexActivityCaster.INSTANCE.asBrileMexActivity(activity));
    }
}
