/*
 * Carries extra state for one meet, linked to it by meetId.
 */
package com.dordavel.channel.desk.android.model.api

import app.meet.model.ParticipantIdentifier
import kotlinx.serialization.Serializable

/**
 * A missing version decodes as 0 and a missing sharer list as empty.
 */
@Serializable
data class LiveMeetMeta(
    val meetId: String,
    val version: Long = 0L,
    val screenSharingParticipantIds: List<ParticipantIdentifier> = emptyList()
)
