/*
 * Sign-in feature switch; isEnabled always answers true.
 */
package com.dordavel.channel.desk.android.feature.signin;

public final class SignInFlags {

  public static boolean isEnabled() {
    return true;
  }
}
