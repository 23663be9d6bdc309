/*
 * Wraps one required scheduled message; it has no default, so decoding fails if its key is
 * missing.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.ScheduledMessage
import kotlinx.serialization.Serializable

@Serializable
data class CreateDraftMessageResponse(
    val scheduledMessage: ScheduledMessage,
)
