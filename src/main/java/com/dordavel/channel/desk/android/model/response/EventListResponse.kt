/*
 * Decodes a page of events; either field left out of the body decodes as null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Event
import kotlinx.serialization.Serializable

@Serializable
data class EventListResponse(
    val next: String? = null,
    val events: List<Event>? = null,
)
