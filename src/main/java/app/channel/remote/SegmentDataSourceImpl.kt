/*
 * Serves segment reads by delegating to DeskApi. Only getSegmentById differs from a plain lookup,
 * because it calls the refresh endpoint.
 */
package app.channel.remote

import app.network5.DeskApi

import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import com.dordavel.channel.desk.android.model.response.SegmentResponse

internal class SegmentDataSourceImpl(private val channelService: DeskApi) : SegmentDataSource {
    override suspend fun getSegmentList(channelId: String): SegmentListResponse {
        return channelService.getSegments(channelId)
    }

    override suspend fun getSegment(channelId: String, segmentId: String): SegmentResponse {
        return channelService.getSegment(channelId, segmentId)
    }

    /**
     * Same arguments as getSegment, but it routes to refreshSegment, so choose this one when a
     * recomputed segment is wanted.
     */
    override suspend fun getSegmentById(channelId: String, segmentId: String): SegmentResponse {
        return channelService.refreshSegment(channelId, segmentId)
    }
}
