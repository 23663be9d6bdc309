/*
 * Holds the same class name string as MeetClassNameHolder; keep both in step.
 */
package com.dordavel.channel.desk.android.feature.meet;

public final class MeetClassNameReference {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet.k1";
}
