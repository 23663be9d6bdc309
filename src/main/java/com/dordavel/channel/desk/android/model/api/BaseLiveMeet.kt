/*
 * Live-meet contract deriving engagement, elapsed duration and display type from meetType, mode,
 * call, front and roomStartedAt; these getters recompute on every access, so they track current
 * state.
 */
package com.dordavel.channel.desk.android.model.api

import app.util2.TimeUtils2 as TimeUtils

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.LiveMeetState
import io.channel.desk.android.domain.model.MeetCall
import io.channel.desk.android.domain.model.MeetDirection
import io.channel.desk.android.domain.model.MeetFront

interface BaseLiveMeet: Entity, ChannelChatEntity {

    /**
     * Call and Front meets count as engaged only once their engagedAt is set; Team and unknown
     * types always count as engaged.
     */
    val engaged: Boolean get() = when (meetType) {
        MeetType.Call -> call?.engagedAt != null
        MeetType.Front -> front?.engagedAt != null
        else -> true
    }

    val meetType: MeetType
    val mode: MeetMode
    val call: MeetCall?
    val front: MeetFront?
    val roomStartedAt: Long?

    // Point in time from which the meet duration is counted
    val meetDurationStartBaselineMillis: Long? get() = when(meetType) {
        MeetType.Call -> call?.engagedAt
        MeetType.Front -> front?.engagedAt
        else -> roomStartedAt
    }

    /**
     * Elapsed millis from the baseline, e.g. baseline 1000 and now 4500 give 3500; null while no
     * baseline exists, such as an unengaged call.
     */
    fun getMeetDurationMillisFromNow(now: Long = TimeUtils.getNowMillis()): Long? =
        meetDurationStartBaselineMillis?.let { now - it }

    val viewType: LiveMeetViewType get() = when(meetType) {
        // Engaged call shows Calling; a waiting inbound call shows Incoming; every other state or
        // direction, including a missing call, falls to Outgoing.
        MeetType.Call -> if (call?.state == LiveMeetState.Engaged) LiveMeetViewType.Calling
        else if (call?.state == LiveMeetState.Waiting && call?.direction == MeetDirection.Inbound) LiveMeetViewType.Incoming
        else LiveMeetViewType.Outgoing
        MeetType.Front -> when (this.mode) {
            MeetMode.Audio -> LiveMeetViewType.PublicAudioMeeting
            MeetMode.Video -> LiveMeetViewType.PublicVideoMeeting
        }
        // Team meets in a UserChat are private; any other chat type is public.
        MeetType.Team -> when(chatType) {
            ChatType.UserChat -> when(this.mode) {
                MeetMode.Audio -> LiveMeetViewType.PrivateAudioMeeting
                MeetMode.Video -> LiveMeetViewType.PrivateVideoMeeting
            }
            else -> when(this.mode) {
                MeetMode.Audio -> LiveMeetViewType.PublicAudioMeeting
                MeetMode.Video -> LiveMeetViewType.PublicVideoMeeting
            }
        }
        MeetType._Unknown -> LiveMeetViewType.PublicAudioMeeting
    }

}
