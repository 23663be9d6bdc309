/*
 * Turns an Activity into a ManagerSettingsActivity through ManagerSettingsActivityCaster.instance
 * and returns what Preconditions.checkNotNullFromProvides gives back for it.
 */
package com.dordavel.channel.desk.android.feature.manager_settings;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerSettingsActivityProvider implements Factory<ManagerSettingsActivity> {

    public static ManagerSettingsActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerSettingsActivityCaster.instance.toManagerSettingsActivity(activity));
    }
}
