/*
 * Feature switch whose isEnabled returns true on every call.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit;

public final class AccountEmailEditFlags {
  public static boolean isEnabled() {
    return true;
  }
}
