/*
 * Holds a class name string identical to the one in ValreToNames.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder;

public final class ValreToNamesFallback {
  public static String className =
      "com.dordavel.channel.desk.android.feature.chat_section_reorder.s";
}
