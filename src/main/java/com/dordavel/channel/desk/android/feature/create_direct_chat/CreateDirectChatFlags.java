/*
 * Feature switch for direct chat creation; isEnabled is constant true.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat;

public final class CreateDirectChatFlags {
  public static boolean isEnabled() {
    return true;
  }
}
