/*
 * The player's media item for one album video, handed to AlbumItemDetailVideo, which loads it
 * into the shared player.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import com.google.android.exoplayer2.MediaItem

data class MediaItemWrapper(val mediaItem: MediaItem)
