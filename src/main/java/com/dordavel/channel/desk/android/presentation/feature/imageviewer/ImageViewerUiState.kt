/*
 * Holds an immutable snapshot of the viewer: every image, the current item's thumbnails and the
 * selected index in each list, plus overlay visibility and whether moving to a clip is allowed.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer

import app.chat.media.ImageInfo
import app.chat.media.ImageViewerItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ImageViewerUiState(
    val currentAllImageIndex: Int, // Image index of [allImages]
    val currentItem: ImageViewerItem, // The current image
    val currentThumbnailIndex: Int, // Image index of [currentThumbnails]
    val allImages: ImmutableList<ImageInfo>,
    val currentThumbnails: ImmutableList<ImageInfo>,
    val showOverlay: Boolean,
    val canMoveToClip: Boolean,
) {
    companion object {

        /**
         * One shared instance is returned by every empty() call; both indices are 0 while both
         * lists are empty, so neither index names a real image until real state replaces this.
         */
        private val EMPTY = ImageViewerUiState(
            currentAllImageIndex = 0,
            currentItem = ImageViewerItem(
                messageId = "",
                images = ArrayList(),
            ),
            currentThumbnailIndex = 0,
            allImages = persistentListOf(),
            currentThumbnails = persistentListOf(),
            showOverlay = true,
            canMoveToClip = false,
        )

        fun empty(): ImageViewerUiState {
            return EMPTY
        }
    }
}
