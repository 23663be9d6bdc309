/*
 * Holds a fully qualified class name in a public, mutable static field.
 */
package com.dordavel.channel.desk.android.feature.email;

public final class EmailModuleName {
  public static String className = "com.dordavel.channel.desk.android.feature.email.p";
}
