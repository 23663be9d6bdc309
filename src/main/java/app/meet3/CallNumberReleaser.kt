/*
 * Releases a call number by having the repository delete it.
 */
package app.meet3

import repository.MeetRepository2

class CallNumberReleaser(private val meetRepository: MeetRepository2) {
    fun release(callNumberId: String) {
        meetRepository.deleteCallNumber(callNumberId)
    }
}
