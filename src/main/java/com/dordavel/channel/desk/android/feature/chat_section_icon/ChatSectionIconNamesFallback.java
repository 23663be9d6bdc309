/*
 * Holds a class name string identical to the one in ChatSectionIconNames.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon;

public final class ChatSectionIconNamesFallback {
  public static String className =
      "com.dordavel.channel.desk.android.feature.chat_section_icon.n";
}
