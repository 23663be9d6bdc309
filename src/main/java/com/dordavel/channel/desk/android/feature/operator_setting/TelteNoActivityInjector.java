/*
 * Receives the concrete TelteNoActivity from TelteNoBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.operator_setting;

public interface TelteNoActivityInjector {
    void inject(TelteNoActivity activity);
}
