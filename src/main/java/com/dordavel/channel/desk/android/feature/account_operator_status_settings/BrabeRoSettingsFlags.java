/*
 * Feature switch whose isEnabled returns a constant true.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings;

public final class BrabeRoSettingsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
