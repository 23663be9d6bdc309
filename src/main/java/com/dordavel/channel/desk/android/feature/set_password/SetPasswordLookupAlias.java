/*
 * Carries the same class name string as SetPasswordLookupNames, in a reassignable field.
 */
package com.dordavel.channel.desk.android.feature.set_password;

public final class SetPasswordLookupAlias {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.set_password.x0";
}
