/*
 * Declares the inject call that HiltAccountSettingsActivity makes, passing an
 * AccountSettingsActivity.
 */
package com.dordavel.channel.desk.android.feature.account_settings;

public interface AccountSettingsInjector {
  void inject(AccountSettingsActivity object);
}
