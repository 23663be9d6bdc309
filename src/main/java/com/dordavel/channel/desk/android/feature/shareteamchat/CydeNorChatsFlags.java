/*
 * Share team chats switch whose isEnabled unconditionally returns true.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat;

public final class CydeNorChatsFlags {

  public static boolean isEnabled() {
    return true;
  }
}
