/*
 * Converts an Activity to a ManagerStatusSettingActivity through
 * ManagerStatusSettingActivityResolver.instance, then returns the result of passing that value to
 * f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class ManagerStatusSettingActivityProvider implements c_2<ManagerStatusSettingActivity> {

    public static ManagerStatusSettingActivity provideActivity(Activity activity) {
        return f_2.d(ManagerStatusSettingActivityResolver.instance.asManagerStatusSettingActivity(activity));
    }
}
