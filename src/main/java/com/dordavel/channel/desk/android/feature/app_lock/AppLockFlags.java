/*
 * Feature switch whose isEnabled returns true on every call.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public final class AppLockFlags {
  public static boolean isEnabled() {
    return true;
  }
}
