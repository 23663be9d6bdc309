/*
 * Contract the base activity calls once to inject the meet setting activity.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting;

public interface ManagerBrileMexInjector {

    void inject(ManagerBrileMexActivity activity);

}
