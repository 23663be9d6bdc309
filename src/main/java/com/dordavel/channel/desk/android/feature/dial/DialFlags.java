/*
 * Feature switch for the dial screen; isEnabled is constant true.
 */
package com.dordavel.channel.desk.android.feature.dial;

public final class DialFlags {
  public static boolean isEnabled() {
    return true;
  }
}
