/*
 * Declares suspend calls that list a channel's segments and fetch a single segment.
 */
package repository

import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import com.dordavel.channel.desk.android.model.response.SegmentResponse

interface SegmentRepository {
    suspend fun getSegments(channelId: String): SegmentListResponse
    suspend fun getSegment(channelId: String, segmentId: String): SegmentResponse
    /**
     * Shares getSegment's parameters and its SegmentResponse result.
     */
    suspend fun refreshSegment(channelId: String, segmentId: String): SegmentResponse
}
