/*
 * Holds a class-name string in a public mutable static field, equal to
 * AppLockNavigationNames.className.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public final class AppLockTargetNames {
  public static String className = "com.dordavel.channel.desk.android.feature.app_lock.t0";
}
