/*
 * Receives the concrete OperatorStatusSettingsActivity from
 * OperatorStatusSettingsBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings;

public interface OperatorStatusSettingsInjector {
    void inject(OperatorStatusSettingsActivity activity);
}
