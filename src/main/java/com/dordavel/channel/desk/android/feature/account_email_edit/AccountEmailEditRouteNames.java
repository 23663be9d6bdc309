/*
 * Same class-name string as AccountEmailEditTargetNames.className, kept in its own assignable
 * static field.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit;

public final class AccountEmailEditRouteNames {
  public static String className = "com.dordavel.channel.desk.android.feature.account_email_edit.n";
}
