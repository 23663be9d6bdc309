/*
 * Declares the inject method that ExpectedResponseDelaySettingsActivityBase calls on a component
 * cast to this interface.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay;

public interface ExpectedResponseDelaySettingsComponent {
   void inject(ExpectedResponseDelaySettingsActivity activity);
}
