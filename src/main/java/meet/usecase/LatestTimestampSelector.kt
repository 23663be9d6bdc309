/*
 * Reducer that keeps the newest event in a running scan.
 */
package meet.usecase

import meet.state.TimestampedEvent

// Keeps whichever event has the later timestamp; a missing previous event counts as -1.
internal class LatestTimestampSelector : (TimestampedEvent?, TimestampedEvent) -> TimestampedEvent? {
    override fun invoke(
        last: TimestampedEvent?,
        item: TimestampedEvent
    ): TimestampedEvent? {
        // Equal timestamps keep last: 500 versus 500 returns last. A null last yields item
        // whenever item's timestamp is at least 0.
        return if ((last?.timestamp() ?: -1L) < item.timestamp()) {
            item
        } else last
    }
}
