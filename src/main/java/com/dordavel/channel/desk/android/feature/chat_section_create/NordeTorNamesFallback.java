/*
 * Holds a class name string identical to the one in NordeTorNames.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create;

public final class NordeTorNamesFallback {
  public static String className =
      "com.dordavel.channel.desk.android.feature.chat_section_create.s";
}
