/*
 * Turns a plain Activity into an AllaRexSettingsActivity by passing it through
 * AllaRexSettingsCaster.INSTANCE and then Preconditions.checkNotNullFromProvides, and returns that result unchanged.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AllaRexSettingsActivityProvider implements Factory<AllaRexSettingsActivity> {
    private final Provider<Activity> activityProvider;

    public AllaRexSettingsActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AllaRexSettingsActivity get() {
        return provideActivity(activityProvider.get());
    }
    public static AllaRexSettingsActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(AllaRexSettingsCaster.INSTANCE.asAllaRexSettingsActivity(activity));
    }
}
