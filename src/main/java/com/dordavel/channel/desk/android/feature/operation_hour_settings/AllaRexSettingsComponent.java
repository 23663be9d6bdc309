/*
 * Receives the activity from BaseAllaRexSettingsActivity.inject(), which calls it at most
 * once.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

public interface AllaRexSettingsComponent {
    void injectAllaRexSettingsActivity(AllaRexSettingsActivity activity);
}
