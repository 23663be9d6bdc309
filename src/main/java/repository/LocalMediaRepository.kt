/*
 * Declares a suspend lookup of local media items that takes an Int limit.
 */
package repository

import media.MediaItem

interface LocalMediaRepository {
    suspend fun getLocalMedia(limit: Int): List<MediaItem>
}
