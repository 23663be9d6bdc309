/*
 * Removes one history entry through the repository's user removal, passing a single-element id
 * list.
 */
package app.meet4

import repository.MeetRepository

class MeetEventHistoryRemover(
  private val meetEventHistoryRepository: MeetRepository
) {
  suspend fun removeMeetEventHistory(channelId: String, managerId: String, meetEventHistoryId: String) {
    // The manager id goes in as the event id and the history id as the only user id.
    meetEventHistoryRepository.removeUsers(
      channelId = channelId,
      eventId = managerId,
      userIds = listOf(meetEventHistoryId)
    )
  }
}
