/*
 * Stores a fully qualified class name in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.dial;

public final class DialModuleName {
  public static String className = "com.dordavel.channel.desk.android.feature.dial.s0";
}
