/*
 * Stores a fully qualified class name in a public, non-final static field, the same value as
 * BrabeRoSettingsRouteNames.className.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings;

public final class BrabeRoSettingsTargetNames {
  public static String className = "com.dordavel.channel.desk.android.feature.account_operator_status_settings.n";
}
