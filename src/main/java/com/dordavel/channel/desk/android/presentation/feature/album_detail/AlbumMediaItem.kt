/*
 * Pairs a media item with its selection number starting at 1, or null when it is not selected.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import media.MediaItem

data class AlbumMediaItem(
    val mediaItem: MediaItem,
    val selectedIndex: Int?
)
