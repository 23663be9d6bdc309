/*
 * Holds a class name string identical to the one in ChatSectionModificationNames, also
 * reassignable.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification;

public final class ChatSectionModificationNamesFallback {
  public static String className =
      "com.dordavel.channel.desk.android.feature.chat_section_modification.v";
}
