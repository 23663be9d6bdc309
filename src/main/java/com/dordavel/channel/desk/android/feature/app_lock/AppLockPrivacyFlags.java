/*
 * Feature switch whose isEnabled returns true unconditionally.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

public final class AppLockPrivacyFlags {
  public static boolean isEnabled() {
    return true;
  }
}
