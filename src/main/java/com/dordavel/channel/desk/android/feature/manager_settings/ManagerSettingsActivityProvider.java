/*
 * Turns an Activity into a ManagerSettingsActivity through ManagerSettingsActivityCaster.instance
 * and returns what f_2.d gives back for it.
 */
package com.dordavel.channel.desk.android.feature.manager_settings;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class ManagerSettingsActivityProvider implements c_2<ManagerSettingsActivity> {

    public static ManagerSettingsActivity provideActivity(Activity activity) {
        return f_2.d(ManagerSettingsActivityCaster.instance.toManagerSettingsActivity(activity));
    }
}
