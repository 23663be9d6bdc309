/*
 * Delegates local media lookups to the device media data source and passes the limit through
 * unchanged.
 */
package repository

import app.device2.MediaDataSource
import media.MediaItem

class LocalMediaRepositoryImpl(
    private val localMediaDataSource: MediaDataSource
) : LocalMediaRepository {
    override suspend fun getLocalMedia(limit: Int): List<MediaItem> =
        localMediaDataSource.getMediaItems(limit)
}
