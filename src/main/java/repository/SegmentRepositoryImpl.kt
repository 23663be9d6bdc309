/*
 * Serves segment lookups straight from the remote data source with no local storage. getSegment
 * and refreshSegment take the same arguments but call different remote methods: getSegment and
 * getSegmentById.
 */
package repository

import app.channel.remote.SegmentDataSource
import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import com.dordavel.channel.desk.android.model.response.SegmentResponse

internal class SegmentRepositoryImpl(
    private val remoteSegmentDataSource: SegmentDataSource
) : SegmentRepository {
    override suspend fun getSegments(channelId: String): SegmentListResponse {
        return remoteSegmentDataSource.getSegmentList(channelId)
    }

    override suspend fun getSegment(channelId: String, segmentId: String): SegmentResponse {
        return remoteSegmentDataSource.getSegment(channelId, segmentId)
    }

    override suspend fun refreshSegment(channelId: String, segmentId: String): SegmentResponse {
        return remoteSegmentDataSource.getSegmentById(channelId, segmentId)
    }
}
