/*
 * Decodes a serialized response whose segments field becomes a list of Segment values.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Segment
import kotlinx.serialization.Serializable

@Serializable
data class SegmentListResponse(
    val segments: List<Segment>,
)
