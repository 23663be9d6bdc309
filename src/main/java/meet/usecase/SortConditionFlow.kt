/*
 * Applies one RoomEvent event to a SortState and returns the result, unchanged for event kinds not
 * matched.
 */
package meet.usecase

import model.SortState
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.track.Track

internal class SortConditionFlow {

    operator fun invoke(sortCondition: SortState, condition: RoomEvent): SortState {
        return when (condition) {
            is RoomEvent.TrackSubscribed -> if (condition.publication.kind == Track.Kind.VIDEO) {
                sortCondition.withPinnedSid(condition.participant.sid.value)
            } else {
                sortCondition
            }
            is RoomEvent.TrackUnpublished -> if (condition.publication.kind == Track.Kind.VIDEO) {
                sortCondition.withPinnedSid(condition.participant.sid.value)
            } else {
                sortCondition
            }
            is RoomEvent.ActiveSpeakersChanged -> sortCondition.withParticipantSids(condition.speakers
                .map { it.sid }.map { sid ->
                    sid.value
                })
            else -> sortCondition
        }
    }
}
