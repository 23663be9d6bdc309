/*
 * Holds a fully qualified class name within this package in a mutable static field.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public final class CurrentParticipantsInMeetClassNameHolder {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet_participants.s";
}
