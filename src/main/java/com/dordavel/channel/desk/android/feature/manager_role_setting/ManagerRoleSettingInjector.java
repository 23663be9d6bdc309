/*
 * Contract the base activity calls once to inject the role setting activity.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting;

public interface ManagerRoleSettingInjector {

    void inject(ManagerRoleSettingActivity activity);

}
