/*
 * Holds a fully qualified class name from this package in a mutable public static field.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay;

public final class ExpectedResponseDelayClassNameHolder {
   public static String className = "com.dordavel.channel.desk.android.feature.expected_response_delay.p";
}
