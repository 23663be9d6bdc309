/*
 * Contract whose implementation performs member injection on a CurrentParticipantsInMeetActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

public interface CurrentParticipantsInMeetActivityComponent {
    void injectActivity(CurrentParticipantsInMeetActivity activity);
}
