/*
 * Lists the four states the events panel can be in; only Loaded carries the event summaries.
 */
package app.userinfo

import app.desk.attribute.EventSummary
import kotlinx.collections.immutable.ImmutableList

sealed interface EventsState {
    data object Loading : EventsState
    data object Error : EventsState
    data object NotFound : EventsState
    data class Loaded(val userEvents: ImmutableList<EventSummary>) : EventsState
}
