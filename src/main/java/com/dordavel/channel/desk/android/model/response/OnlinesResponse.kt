/*
 * Deserializes a list of onlines; a missing key decodes to an empty list.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Online
import kotlinx.serialization.Serializable

@Serializable
data class OnlinesResponse(
    val onlines: List<Online> = emptyList()
)
