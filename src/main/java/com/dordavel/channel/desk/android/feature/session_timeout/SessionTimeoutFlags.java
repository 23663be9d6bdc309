/*
 * Feature switch for session timeout; isEnabled always returns true, with no condition.
 */
package com.dordavel.channel.desk.android.feature.session_timeout;

public final class SessionTimeoutFlags {

  public static boolean isEnabled() {
    return true;
  }
}
