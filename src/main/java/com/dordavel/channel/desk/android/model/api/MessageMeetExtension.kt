/*
 * Maps a meet message to the clip variant shown for it, and builds the URL for a recording
 * attachment. Without a call, a missed reason on front and the mode choose among the missed and
 * ended audio or video clips. With a call, the call's missed reason decides. Unknown state gives
 * no clip.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.model.RemoteAttachment

val MessageMeet.clip: MessageMeetClip?
    get() {
        val call = call
        // When there is no call, Live always maps to Live; isAlfTouched is checked only further
        // down.
        if (call == null) {
            return when (state) {
                MessageMeetState.Live -> MessageMeetClip.Live

                MessageMeetState.Ended, MessageMeetState.Transcribed, MessageMeetState.TranscribeFailed, MessageMeetState.Transcribing -> {
                    if (front?.missedReason != null) {
                        when (mode) {
                            MeetMode.Audio -> MessageMeetClip.Details.MissedAudioMeet
                            MeetMode.Video -> MessageMeetClip.Details.MissedVideoMeet
                        }
                    } else {
                        when (mode) {
                            MeetMode.Audio -> MessageMeetClip.Details.EndedAudioMeet
                            MeetMode.Video -> MessageMeetClip.Details.EndedVideoMeet
                        }
                    }
                }

                MessageMeetState.Unknown -> null
            }
        }

        return when (state) {
            MessageMeetState.Live -> {
                if (isAlfTouched) MessageMeetClip.Details.AlfTouchedCalling else MessageMeetClip.Live
            }

            MessageMeetState.Ended, MessageMeetState.Transcribed, MessageMeetState.TranscribeFailed, MessageMeetState.Transcribing -> {
                // Ended, transcribing, transcribed and failed transcription all count as finished,
                // so only missedReason separates missed from ended.
                if (call.missedReason != null) MessageMeetClip.Details.MissedCall else MessageMeetClip.Details.EndedCall
            }

            MessageMeetState.Unknown -> null
        }
    }

/**
 * Private files use the desk media path with the key as a query parameter; other files are the key
 * appended to cloudFrontBucket.
 */
val RemoteAttachment.recordingUrl: String
    get() = if (isPrivateFile) {
        "https://media.service.example/cht/v1/desk/channels/$channelId/${chatType?.toUrl()}/$chatId/meets/audio?key=$key"
    } else {
        "$cloudFrontBucket/$key"
    }
