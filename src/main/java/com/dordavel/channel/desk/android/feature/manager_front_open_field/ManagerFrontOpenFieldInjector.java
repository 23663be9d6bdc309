/*
 * Contract filling a ManagerFrontOpenFieldActivity, called from
 * ManagerFrontOpenFieldInjectorBase.inject().
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field;

public interface ManagerFrontOpenFieldInjector {
    void injectFrontOpenFieldActivity(ManagerFrontOpenFieldActivity target);
}
