/*
 * isEnabled always returns true, so callers never see this switched off.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create;

public final class NordeTorFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
