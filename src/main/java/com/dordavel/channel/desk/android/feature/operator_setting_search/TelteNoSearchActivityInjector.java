/*
 * Receives the concrete TelteNoSearchActivity from
 * TelteNoSearchBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search;

public interface TelteNoSearchActivityInjector {
    void inject(TelteNoSearchActivity activity);
}
