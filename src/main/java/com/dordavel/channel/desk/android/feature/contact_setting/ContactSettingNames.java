/*
 * Holds a fully qualified class name from this package in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.contact_setting;

public final class ContactSettingNames {
  public static String className =
      "com.dordavel.channel.desk.android.feature.contact_setting.v";
}
