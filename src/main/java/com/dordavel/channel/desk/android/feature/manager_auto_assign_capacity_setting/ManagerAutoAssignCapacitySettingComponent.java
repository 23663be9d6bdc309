/*
 * Turns a plain Activity into a ManagerAutoAssignCapacitySettingActivity by casting it through
 * ManagerAutoAssignCapacitySettingActivityCaster.INSTANCE and returning whatever wq0.f_2.d gives
 * back for that value.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting;

import android.app.Activity;

public final class ManagerAutoAssignCapacitySettingComponent implements wq0.c_2<ManagerAutoAssignCapacitySettingActivity> {

    public static ManagerAutoAssignCapacitySettingActivity resolveActivity(Activity activity) {
        return wq0.f_2.d(
                ManagerAutoAssignCapacitySettingActivityCaster.INSTANCE.cast(activity)
        );
    }
}
