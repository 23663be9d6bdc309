/*
 * Contract whose implementation performs member injection on a ManagerSettingsActivity.
 */
package com.dordavel.channel.desk.android.feature.manager_settings;

public interface ManagerSettingsActivityComponent {
    void injectActivity(ManagerSettingsActivity activity);
}
