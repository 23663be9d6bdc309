/*
 * Carries the same class name string as DialModuleName and is also reassignable.
 */
package com.dordavel.channel.desk.android.feature.dial;

public final class DialComponentName {
  public static String className = "com.dordavel.channel.desk.android.feature.dial.s0";
}
