/*
 * Decodes a JSON body whose segment field holds one Segment.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Segment
import kotlinx.serialization.Serializable

@Serializable
data class SegmentResponse(val segment: Segment)
