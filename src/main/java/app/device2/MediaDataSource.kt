/*
 * Loads up to a given number of media items.
 */
package app.device2

import media.MediaItem

interface MediaDataSource {
    suspend fun getMediaItems(limit: Int): List<MediaItem>
}
