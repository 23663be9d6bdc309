/*
 * Lists the one-off actions the image viewer can emit: download an image, open a message link,
 * open a chat's clip, scroll the pager, or close the viewer.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer

import app.chat.media.ImageInfo
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import io.channel.desk.android.domain.enumerate.ChatType

sealed interface ViewerEvent {

    data class NavigateToDownload(
        val channelId: String,
        val managerId: String,
        val imageInfo: ImageInfo,
    ) : ViewerEvent

    data class NavigateToMessage(
        val chatLink: ChatLink,
    ): ViewerEvent

    data class NavigateToClip(
        val channelId: String,
        val chatType: ChatType,
        val chatId: String
    ): ViewerEvent

    /**
     * This index points into allImages, not into the current thumbnails.
     */
    data class ScrollToPage(
        val allImageIndex: Int,
    ): ViewerEvent

    data object Finish : ViewerEvent
}
