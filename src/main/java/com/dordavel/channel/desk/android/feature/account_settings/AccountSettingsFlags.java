/*
 * Feature switch whose isEnabled returns true without any condition.
 */
package com.dordavel.channel.desk.android.feature.account_settings;

public final class AccountSettingsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
