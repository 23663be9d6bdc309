/*
 * Receives the concrete PasswordSettingActivity from PasswordSettingBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.password_setting;

public interface PasswordSettingInjector {
    void inject(PasswordSettingActivity activity);
}
