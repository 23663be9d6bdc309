/*
 * Public mutable static field holding a class-name string equal to
 * AccountSettingsRouteNames.className.
 */
package com.dordavel.channel.desk.android.feature.account_settings;

public final class AccountSettingsTargetNames {
  public static String className = "com.dordavel.channel.desk.android.feature.account_settings.b";
}
