/*
 * Feature switch for user tag creation; isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag;

public final class CreateUserTagFlags {
  public static boolean isEnabled() {
    return true;
  }
}
