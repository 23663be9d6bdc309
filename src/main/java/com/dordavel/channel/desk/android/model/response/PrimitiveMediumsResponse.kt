/*
 * Decodes a response that maps string keys to Medium values under mediums.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Medium
import kotlinx.serialization.Serializable

@Serializable
data class PrimitiveMediumsResponse(
    val mediums: Map<String, Medium>,
)
