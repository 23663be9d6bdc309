/*
 * Loads one segment of a channel by calling the repository's refresh method and returning its
 * response unchanged.
 */
package app.usercontact

import com.dordavel.channel.desk.android.model.response.SegmentResponse
import repository.SegmentRepository

class GetSegmentUseCase(
    private val segmentRepository: SegmentRepository
) {
    suspend fun getSegment(channelId: String, segmentId: String): SegmentResponse {
        return segmentRepository.refreshSegment(channelId, segmentId)
    }
}
