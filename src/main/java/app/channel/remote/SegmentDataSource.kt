/*
 * Reads the segments of a channel remotely, as a full list or one segment at a time.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import com.dordavel.channel.desk.android.model.response.SegmentResponse

interface SegmentDataSource {
    suspend fun getSegmentList(channelId: String): SegmentListResponse
    suspend fun getSegment(channelId: String, segmentId: String): SegmentResponse
    /**
     * The implementation backs this with the refresh call, while getSegment uses a plain fetch.
     */
    suspend fun getSegmentById(channelId: String, segmentId: String): SegmentResponse
}
