/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.dordavel.channel.desk.android.feature.meet;

public final class MeetClassNameHolder {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet.k1";
}
