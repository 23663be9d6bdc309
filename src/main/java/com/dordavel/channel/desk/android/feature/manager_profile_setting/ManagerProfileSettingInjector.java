/*
 * Contract the base activity calls once to inject the profile setting activity.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting;

public interface ManagerProfileSettingInjector {

    void inject(ManagerProfileSettingActivity activity);

}
