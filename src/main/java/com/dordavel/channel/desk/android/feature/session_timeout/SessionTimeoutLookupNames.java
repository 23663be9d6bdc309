/*
 * Holds a class name string, identical to SessionTimeoutLookupAlias's, in a mutable static field.
 */
package com.dordavel.channel.desk.android.feature.session_timeout;

public final class SessionTimeoutLookupNames {

  public static String activityClassName = "com.dordavel.channel.desk.android.feature.session_timeout.h";
}
