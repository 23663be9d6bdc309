/*
 * isEnabled always returns true, so callers never see this switched off.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer;

public final class ZalnoRaFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
