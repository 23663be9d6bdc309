/*
 * Duplicates the string in ExpectedResponseDelayClassNameHolder, and the two fields are set
 * independently.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay;

public final class ExpectedResponseDelayClassNameMirror {
   public static String className = "com.dordavel.channel.desk.android.feature.expected_response_delay.p";
}
