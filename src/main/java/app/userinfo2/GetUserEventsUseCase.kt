/*
 * Turns a user's events into a timeline: the newest event becomes a preview, and the rest are
 * grouped by formatted date into lists, the last possibly flagged as having more.
 */
package app.userinfo2

import app.desk.attribute.EventSummary
import repository.UserRepository
import app.util2.DateFormatType
import app.util2.TimeUtils2

class GetUserEventsUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(channelId: String, userId: String): List<EventSummary> {
        val response =
            userRepository.getUserEvents(channelId, userId, null, 22)
        // newest first
        val events = response.events?.sortedWith { o1, o2 ->
            compareValues(o2.createdAt, o1.createdAt)
        }
        // Null or empty events yield an empty timeline, keeping first() below from throwing.
        if (events.isNullOrEmpty()) return emptyList()
        val eventPreview = events.first()
        // groupBy keeps first-seen order, so groups run newest date first and take(3) keeps
        // the three newest dates.
        val groupedEvents = events.drop(1)
            .groupBy {
                TimeUtils2.formatDate(
                    timestamp = it.createdAt,
                    dateFormatStrategy = DateFormatType.IsoOptionalYear,
                )
            }
            .toList()
            .take(3)
        val hasMoreEvents = groupedEvents.sumOf { it.second.size } > 20

        val eventList = groupedEvents.mapIndexedNotNull { index, (_, dateGroup) ->
            when {
                // 마지막 그룹 && 더 있는 이벤트
                index == groupedEvents.lastIndex && hasMoreEvents -> {
                    // Past 20 events, e.g. groups of 12, 8 and 2, the last group loses its extra
                    // event and is flagged, or dropped if it holds one event.
                    if (dateGroup.size == 1) null
                    else EventSummary.EventList(dateGroup.dropLast(1), hasMore = true)
                }

                else -> {
                    EventSummary.EventList(dateGroup, hasMore = false)
                }
            }
        }
        return listOf(EventSummary.EventPreview(eventPreview)) + eventList
    }
}
