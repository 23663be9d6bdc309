/*
 * Declares the inject call that HiltBrabeRoSettingsActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings;

public interface BrabeRoSettingsInjector {
  void inject(BrabeRoSettingsActivity object);
}
