/*
 * Decodes a required mediums list; having no default, its absence makes decoding fail.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Medium
import kotlinx.serialization.Serializable

@Serializable
data class MediumsResponse(
    val mediums: List<Medium>
)
