/*
 * Serializable call record with timestamps, direction, live state, endpoints, and hold and
 * voicemail flags. Only engagedAt and missedReason lack defaults, so decoding needs both keys;
 * other fields fall back to their defaults.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MeetCall(
    val engagedAt: Long?,
    val missedReason: String?,
    val direction: MeetDirection = MeetDirection._Unknown,
    val state: LiveMeetState? = null,
    val from: String = "",
    val to: String = "",
    val userPhoneNumberType: UserPhoneNumberType? = null,
    val missedHandledAt: Long? = null,
    val hold: Boolean = false,
    val voiceMail: Boolean = false,
) {

}
