/*
 * Same class-name string as AccountSettingsTargetNames.className, stored in a separate static
 * field.
 */
package com.dordavel.channel.desk.android.feature.account_settings;

public final class AccountSettingsRouteNames {
  public static String className = "com.dordavel.channel.desk.android.feature.account_settings.b";
}
