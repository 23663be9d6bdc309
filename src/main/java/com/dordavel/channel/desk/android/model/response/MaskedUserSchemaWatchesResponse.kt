/*
 * Decodes reserved watch names and user schema watches; either list missing from the payload
 * becomes empty.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.UserSchemaWatch
import kotlinx.serialization.Serializable

@Serializable
data class MaskedUserSchemaWatchesResponse(
    val reservedWatches: List<String> = emptyList(),
    val watches: List<UserSchemaWatch> = emptyList()
)
