/*
 * Holds a fully qualified class name from this package in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification;

public final class ChatSectionModificationNames {
  public static String className =
      "com.dordavel.channel.desk.android.feature.chat_section_modification.v";
}
