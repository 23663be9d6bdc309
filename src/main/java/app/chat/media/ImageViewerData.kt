/*
 * What the image viewer is opened with: the messages' image lists in order, the chat they come
 * from (when the viewer may move on to that chat's clip) and whether it may. A position across all
 * images counts every image of every item in turn: with items of 2 and 3 images, position 3 is the
 * second image of the second item.
 */
package app.chat.media

import io.channel.desk.android.domain.enumerate.ChatType

data class ImageViewerData(
    val items: List<ImageViewerItem>,
    val chatType: ChatType? = null,
    val chatId: String? = null,
    val canMoveToClip: Boolean = false,
) {
    val allImages: List<ImageInfo>
        get() = items.flatMap { it.images }

    /**
     * The item that holds the image at this position across all images, with the image's index in
     * that item; null when the position is outside every item.
     */
    fun findItemByIndex(index: Int): Pair<ImageViewerItem, Int>? {
        if (index < 0) return null
        var start = 0
        for (item in items) {
            if (index < start + item.imageCount) return item to (index - start)
            start += item.imageCount
        }
        return null
    }

    /** The position across all images of the image with this id, or null when none has it. */
    fun findPosition(imageId: String): Int? =
        allImages.indexOfFirst { it.id == imageId }.takeIf { it >= 0 }
}
