/*
 * Loads at most 200 local media items and tags each one with its place in the caller's selection
 * list, matched by media id as a string.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import repository.LocalMediaRepository

class GetAlbumMediaItems(
    private val mediaRepository: LocalMediaRepository,
) {
    suspend operator fun invoke(selectedIndices: List<String>): List<AlbumMediaItem> {
        val mediaItems = mediaRepository.getLocalMedia(
            limit = 200
        )

        return mediaItems.map { media ->
            AlbumMediaItem(
                mediaItem = media,
                // 1-based selection order, null when the item is not selected
                selectedIndex = selectedIndices.indexOf(media.id.toString()).let {
                    // For example, with selectedIndices ["7","3"], media 3 gets 2, media 7 gets 1
                    // and media 5 gets null.
                    if (it == -1) null else it + 1
                },
            )
        }
    }
}
