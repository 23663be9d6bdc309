/*
 * Writes the given AppLockLauncher into activity.appLockManager, replacing any earlier value.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public final class AppLockMemberInjector {
  public static void injectMember(AppLockActivity2 activity, AppLockLauncher appLockManager) {
    activity.appLockManager = appLockManager;
  }
}
