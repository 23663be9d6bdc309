/*
 * The clip a meet message shows: the meet is live, or it is over and Details tells how it went.
 */
package com.dordavel.channel.desk.android.model.api

sealed interface MessageMeetClip {
    data object Live : MessageMeetClip

    sealed interface Details : MessageMeetClip {
        data object MissedAudioMeet : Details
        data object MissedVideoMeet : Details
        data object EndedAudioMeet : Details
        data object EndedVideoMeet : Details
        data object AlfTouchedCalling : Details
        data object MissedCall : Details
        data object EndedCall : Details
    }
}
