/*
 * Models an event summary as either a preview of one event or a list of events. Each variant
 * defines equality and hashing by its fields, so two summaries with the same content compare
 * equal.
 */
package app.desk.attribute

import com.dordavel.channel.desk.android.model.api.Event

sealed class EventSummary {

    class EventPreview internal constructor(val event: Event) : EventSummary() {
        override fun toString() = "Preview(event=$event)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventPreview) return false
            return event == other.event
        }

        override fun hashCode(): Int = event.hashCode()
    }

    class EventList internal constructor(val events: List<Event>, private val hasMore: Boolean) : EventSummary() {
        // When more events exist, the last entry is not counted and a "+" suffix is shown
        val countText: String = if (hasMore) "${events.size - 1}+" else events.size.toString()

        override fun toString() = "Date(events=$events, hasMore=$hasMore)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventList) return false
            if (events != other.events) return false
            return hasMore == other.hasMore
        }

        /**
         * Combines both fields with the factor 31, so two lists that differ only in hasMore
         * normally hash apart, matching equals.
         */
        override fun hashCode(): Int = events.hashCode() * 31 + hasMore.hashCode()
    }
}
