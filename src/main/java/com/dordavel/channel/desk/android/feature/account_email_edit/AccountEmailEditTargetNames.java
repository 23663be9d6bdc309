/*
 * Holds a fully qualified class name in a non-final static field, equal to
 * AccountEmailEditRouteNames.className.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit;

public final class AccountEmailEditTargetNames {
  public static String className = "com.dordavel.channel.desk.android.feature.account_email_edit.n";
}
