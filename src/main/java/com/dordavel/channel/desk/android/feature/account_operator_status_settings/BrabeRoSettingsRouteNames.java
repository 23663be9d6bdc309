/*
 * Holds the same string as BrabeRoSettingsTargetNames, but the fields are separate,
 * so reassigning one leaves the other unchanged.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings;

public final class BrabeRoSettingsRouteNames {
  public static String className = "com.dordavel.channel.desk.android.feature.account_operator_status_settings.n";
}
