/*
 * Returns the repository's meet key synchronously, as the meet URL string.
 */
package app.meet3

import repository.MeetRepository2

class MeetUrlProvider(private val meetRepository: MeetRepository2) {
    fun getMeetUrl(): String = meetRepository.getMeetKey()
}
