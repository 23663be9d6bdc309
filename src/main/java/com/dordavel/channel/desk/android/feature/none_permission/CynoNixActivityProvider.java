/*
 * Builds a CynoNixActivity from a plain Activity by passing it through
 * CynoNixActivityCaster.INSTANCE and then Preconditions.checkNotNullFromProvides, returning that result.
 */
package com.dordavel.channel.desk.android.feature.none_permission;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CynoNixActivityProvider implements Factory<CynoNixActivity> {
    private final Provider<Activity> activityProvider;

    public CynoNixActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public CynoNixActivity get() {
        return provideActivity(activityProvider.get());
    }

    public static CynoNixActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(CynoNixActivityCaster.INSTANCE.asCynoNixActivity(activity));
    }
}
