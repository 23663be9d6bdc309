/*
 * Holds a class name string identical to the one in ZalnoRaNames.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer;

public final class ZalnoRaNamesFallback {
  public static String className =
      "com.dordavel.channel.desk.android.feature.chat_section_transfer.q";
}
