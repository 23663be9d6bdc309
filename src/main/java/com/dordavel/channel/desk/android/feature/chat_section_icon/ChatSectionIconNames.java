/*
 * Holds a fully qualified class name from this package in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon;

public final class ChatSectionIconNames {
  public static String className =
      "com.dordavel.channel.desk.android.feature.chat_section_icon.n";
}
