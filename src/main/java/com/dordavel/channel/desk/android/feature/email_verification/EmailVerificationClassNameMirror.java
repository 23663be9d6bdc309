/*
 * Carries the same string as EmailVerificationClassNameHolder, but in an independent field.
 */
package com.dordavel.channel.desk.android.feature.email_verification;

public final class EmailVerificationClassNameMirror {
   public static String className = "com.dordavel.channel.desk.android.feature.email_verification.m1";
}
