/*
 * Contract whose implementation performs member injection on a ManagerStatusSettingActivity.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting;

public interface ManagerStatusSettingActivityComponent {
    void injectActivity(ManagerStatusSettingActivity activity);
}
