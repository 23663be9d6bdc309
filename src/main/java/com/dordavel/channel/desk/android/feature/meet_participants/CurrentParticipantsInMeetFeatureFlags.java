/*
 * Feature gate; isEnabled() always returns true, with no condition checked.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public final class CurrentParticipantsInMeetFeatureFlags {

    public static boolean isEnabled() {return true;}
}
