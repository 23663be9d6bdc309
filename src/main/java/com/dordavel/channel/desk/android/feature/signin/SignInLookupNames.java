/*
 * Keeps the sign-in activity class name in a public, reassignable static field.
 */
package com.dordavel.channel.desk.android.feature.signin;

public final class SignInLookupNames {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.signin.v";
}
