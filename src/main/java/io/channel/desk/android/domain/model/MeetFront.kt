/*
 * Serializable record of when engagement happened, why it was missed and when that miss was
 * handled, and which way the call went; the last two fields may be absent.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MeetFront(
    val engagedAt: Long?,
    val missedReason: String?,
    val missedHandledAt: Long? = null,
    val direction: MeetDirection = MeetDirection._Unknown,
)
