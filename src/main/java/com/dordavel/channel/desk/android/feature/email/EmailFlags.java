/*
 * Feature switch for the email screen; isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.email;

public final class EmailFlags {
  public static boolean isEnabled() {
    return true;
  }
}
