/*
 * Same class-name string as AppLockSettingTargetNames.className, stored in a separate static
 * field.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public final class AppLockSettingNavigationNames {
  public static String className = "com.dordavel.channel.desk.android.feature.app_lock.d1";
}
