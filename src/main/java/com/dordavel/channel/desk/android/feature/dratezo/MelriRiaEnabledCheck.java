/*
 * Always reports the feature as enabled; no input or state changes the answer.
 */
package com.dordavel.channel.desk.android.feature.dratezo;

public final class MelriRiaEnabledCheck {

  public static boolean isEnabled() {
    return true;
  }
}
