/*
 * Repeats SessionTimeoutLookupNames' class name in a public, reassignable static field.
 */
package com.dordavel.channel.desk.android.feature.session_timeout;

public final class SessionTimeoutLookupAlias {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.session_timeout.h";
}
