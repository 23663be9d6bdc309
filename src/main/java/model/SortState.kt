/*
 * When each meet participant's sort condition last changed, keyed by participant sid: a video track
 * subscribed or unpublished for them, or their becoming one of the active speakers. Each change
 * gives a new state; the tiles are ordered by these times.
 */
package model

import meet.state.TimestampProvider

data class SortState(
    private val changedAt: Map<String, Long> = emptyMap(),
) : TimestampProvider {
    fun withPinnedSid(sid: String): SortState =
        SortState(changedAt + (sid to System.currentTimeMillis()))

    fun withParticipantSids(sids: List<String>): SortState {
        val now = System.currentTimeMillis()
        return SortState(changedAt + sids.associateWith { now })
    }

    fun sortConditionChangedAt(sid: String): Long? = changedAt[sid]

    override fun get(sid: String): Long? = sortConditionChangedAt(sid)
}
