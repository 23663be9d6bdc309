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
    // The history id goes in as the only id.
    meetEventHistoryRepository.removeUsers(
      channelId = channelId,
      managerId = managerId,
      ids = listOf(meetEventHistoryId)
    )
  }
}
