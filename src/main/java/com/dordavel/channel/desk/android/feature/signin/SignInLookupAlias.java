/*
 * Mirrors SignInLookupNames with the same class name string.
 */
package com.dordavel.channel.desk.android.feature.signin;

public final class SignInLookupAlias {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.signin.v";
}
