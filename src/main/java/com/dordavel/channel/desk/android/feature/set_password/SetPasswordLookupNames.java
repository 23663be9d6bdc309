/*
 * Stores the set password activity class name in a public, non-final static field.
 */
package com.dordavel.channel.desk.android.feature.set_password;

public final class SetPasswordLookupNames {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.set_password.x0";
}
