/*
 * Contract filling a ManagerManagementActivity, called from
 * ManagerManagementInjectorBase.inject().
 */
package com.dordavel.channel.desk.android.feature.manager_management;

public interface ManagerManagementInjector {
    void injectManagementActivity(ManagerManagementActivity target);
}
