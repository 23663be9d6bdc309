/*
 * Holds the same class name string as EmailModuleName and is also reassignable.
 */
package com.dordavel.channel.desk.android.feature.email;

public final class EmailComponentName {
  public static String className = "com.dordavel.channel.desk.android.feature.email.p";
}
