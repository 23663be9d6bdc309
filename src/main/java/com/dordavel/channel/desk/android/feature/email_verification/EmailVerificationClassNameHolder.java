/*
 * Holds a class name from this package in a public static field that can be reassigned.
 */
package com.dordavel.channel.desk.android.feature.email_verification;

public final class EmailVerificationClassNameHolder {
   public static String className = "com.dordavel.channel.desk.android.feature.email_verification.m1";
}
