/*
 * Set password feature switch; isEnabled is hardwired to return true.
 */
package com.dordavel.channel.desk.android.feature.set_password;

public final class SetPasswordFlags {

  public static boolean isEnabled() {
    return true;
  }
}
