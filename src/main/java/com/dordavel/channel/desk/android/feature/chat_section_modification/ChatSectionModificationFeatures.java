/*
 * isEnabled always returns true, so callers never see this switched off.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification;

public final class ChatSectionModificationFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
