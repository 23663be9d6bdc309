/*
 * Feature switch for chat tag creation; isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag;

public final class CreateChatTagFlags {
  public static boolean isEnabled() {
    return true;
  }
}
