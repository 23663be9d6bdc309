/*
 * Holds the same class name string as LiveDraroBexClassNameHolder; both must change
 * together.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public final class LiveDraroBexClassNameReference {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet_participants.g0";
}
