/*
 * Fetches a channel's segments from the segment repository inside c. The response goes through m
 * with extractSegments, then v, to yield an h_2 of segments.
 */
package app.usecase4

import com.dordavel.channel.desk.android.model.api.Segment
import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import iv0.h_2
import repository.SegmentRepository
import s01.c

class GetSegmentsRequestUseCase(
    private val segmentRepository: SegmentRepository,
) {

    fun getSegments(channelId: String): h_2<List<Segment>> =
        c {
            segmentRepository.getSegments(channelId)
        }
            .m(::extractSegments)
            .v()

    /**
     * Keeps only the response's segments list and drops its other fields.
     */
    private fun extractSegments(segmentListResponse: SegmentListResponse): List<Segment> =
        segmentListResponse.segments
}
