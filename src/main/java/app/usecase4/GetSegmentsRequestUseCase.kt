/*
 * Fetches a channel's segments from the segment repository inside rxSingle. The response goes through m
 * with extractSegments, then v, to yield an Flowable of segments.
 */
package app.usecase4

import com.dordavel.channel.desk.android.model.api.Segment
import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle
import repository.SegmentRepository

class GetSegmentsRequestUseCase(
    private val segmentRepository: SegmentRepository,
) {

    fun getSegments(channelId: String): Flowable<List<Segment>> =
        rxSingle {
            segmentRepository.getSegments(channelId)
        }
            .map(::extractSegments)
            .toFlowable()

    /**
     * Keeps only the response's segments list and drops its other fields.
     */
    private fun extractSegments(segmentListResponse: SegmentListResponse): List<Segment> =
        segmentListResponse.segments
}
