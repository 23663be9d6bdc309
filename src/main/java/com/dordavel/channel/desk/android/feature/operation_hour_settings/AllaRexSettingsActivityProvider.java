/*
 * Turns a plain Activity into an AllaRexSettingsActivity by passing it through
 * AllaRexSettingsCaster.instance and then Preconditions.checkNotNullFromProvides, and returns that result unchanged.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllaRexSettingsActivityProvider implements Factory<AllaRexSettingsActivity> {
    public static AllaRexSettingsActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(AllaRexSettingsCaster.instance.asAllaRexSettingsActivity(activity));
    }
}
