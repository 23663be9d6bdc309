/*
 * Holds a class name string identical to the one in ContactSettingNames.
 */
package com.dordavel.channel.desk.android.feature.contact_setting;

public final class ContactSettingNamesFallback {
  public static String className =
      "com.dordavel.channel.desk.android.feature.contact_setting.v";
}
