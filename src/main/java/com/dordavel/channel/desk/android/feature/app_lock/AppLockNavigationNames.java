/*
 * Class-name string equal to AppLockTargetNames.className, stored in a separate public static
 * field.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public final class AppLockNavigationNames {
  public static String className = "com.dordavel.channel.desk.android.feature.app_lock.t0";
}
