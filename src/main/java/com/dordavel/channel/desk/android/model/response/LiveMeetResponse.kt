/*
 * Decoded response bundling a live meeting, its live persons and optional metadata.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.LiveMeet
import com.dordavel.channel.desk.android.model.api.LiveMeetMeta
import io.channel.desk.android.domain.model.LivePerson
import kotlinx.serialization.Serializable

/**
 * Only liveMeetMeta may be null; the other two fields have no defaults and must be present.
 */
@Serializable
data class LiveMeetResponse(
    val liveMeet: LiveMeet,
    val livePersons: List<LivePerson>,
    val liveMeetMeta: LiveMeetMeta?
)
