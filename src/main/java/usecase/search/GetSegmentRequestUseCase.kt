/*
 * Loads a channel's segment as a Single of NonNullBundle, so an absent segment arrives as a bundle
 * holding null instead of as an error.
 */
package usecase.search

import com.dordavel.channel.desk.android.model.api.Segment
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.SegmentRepository

class GetSegmentRequestUseCase(private val segmentRepository: SegmentRepository) {
    fun getSegmentRequest(channelId: String, segmentId: String?): Single<NonNullBundle<Segment>> {
        // Without a segment id the repository is skipped and a bundle holding null is emitted at
        // once.
        if (segmentId == null) {
            return Single.just(NonNullBundle(null))
        }
        // Only the segment field of the repository response is kept.
        return rxSingle {
            segmentRepository.getSegment(channelId, segmentId)
        }.map { NonNullBundle(it.segment) }
    }
}
