/*
 * isEnabled always returns true, so callers never see this switched off.
 */
package com.dordavel.channel.desk.android.feature.contact_setting;

public final class ContactSettingFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
