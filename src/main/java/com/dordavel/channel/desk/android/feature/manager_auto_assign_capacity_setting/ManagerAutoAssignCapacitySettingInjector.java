/*
 * Contract filling a ManagerAutoAssignCapacitySettingActivity;
 * ManagerAutoAssignCapacitySettingInjectorBase.inject() calls it.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting;

public interface ManagerAutoAssignCapacitySettingInjector {
    void injectCapacitySettingActivity(ManagerAutoAssignCapacitySettingActivity target);
}
