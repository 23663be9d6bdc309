/*
 * Holds the same class name string as CurrentParticipantsInMeetClassNameHolder; both must change
 * together.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public final class CurrentParticipantsInMeetClassNameReference {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet_participants.s";
}
