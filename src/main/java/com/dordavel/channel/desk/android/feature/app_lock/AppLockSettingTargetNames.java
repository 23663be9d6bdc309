/*
 * Holds a class-name string in a non-final static field, equal to
 * AppLockSettingNavigationNames.className.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public final class AppLockSettingTargetNames {
  public static String className = "com.dordavel.channel.desk.android.feature.app_lock.d1";
}
