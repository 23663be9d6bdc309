/*
 * Fetches local media by passing limit unchanged to the local media repository's getLocalMedia.
 */
package usecase.media

import media.MediaItem
import repository.LocalMediaRepository

class GetMediaListUseCase(private val mediaRepository: LocalMediaRepository) {
    suspend fun getMedia(limit: Int): List<MediaItem> {
        return mediaRepository.getLocalMedia(limit)
    }
}
