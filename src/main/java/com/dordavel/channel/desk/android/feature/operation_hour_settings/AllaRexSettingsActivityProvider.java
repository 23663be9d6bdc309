/*
 * Turns a plain Activity into an AllaRexSettingsActivity by passing it through
 * AllaRexSettingsCaster.instance and then f_2.d, and returns that result unchanged.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class AllaRexSettingsActivityProvider implements c_2<AllaRexSettingsActivity> {
    public static AllaRexSettingsActivity provideActivity(Activity activity) {
        return f_2.d(AllaRexSettingsCaster.instance.asAllaRexSettingsActivity(activity));
    }
}
