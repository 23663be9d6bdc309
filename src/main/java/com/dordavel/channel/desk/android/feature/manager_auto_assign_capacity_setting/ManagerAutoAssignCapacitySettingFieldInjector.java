/*
 * Writes the given presenter straight into the activity's presenter field, overwriting any earlier
 * value; a null presenter is stored as given.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting;

public final class ManagerAutoAssignCapacitySettingFieldInjector {

    public static void setCapacityHelper(
            ManagerAutoAssignCapacitySettingActivity target,
            ManagerAutoAssignCapacitySettingPresenter presenter
    ) {
        target.presenter = presenter;
    }
}
