/*
 * isEnabled always returns true, so callers never see this switched off.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder;

public final class ValreToFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
