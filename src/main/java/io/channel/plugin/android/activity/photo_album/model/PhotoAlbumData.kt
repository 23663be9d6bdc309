/*
 * Flattens the image files of all album items into one ordered sequence and maps between a file's
 * index in that sequence and its item plus its position inside that item. allFiles is built on
 * first use and cached. findItemWithIndex walks the items in order while keeping a running file
 * count.
 */
package io.channel.plugin.android.activity.photo_album.model

import com.dordavel.channel.plugin.android.model.rest.File

internal data class PhotoAlbumData(
    val items: List<PhotoAlbumItem>
) {
    val allFiles: List<File> by lazy {
        items.flatMap { it.files }
    }

    // Falls back to 0 when the file is not in the album
    fun getGlobalFileIndex(file: File): Int {
        // The lookup matches files by id. A missing file gives 0, the same value as the first
        // file.
        return allFiles.indexOfFirst { it.id == file.id }.takeIf { it >= 0 } ?: 0
    }

    fun getItemByFileIndex(fileIndex: Int): PhotoAlbumItem? {
        return findItemWithIndex(fileIndex)?.item
    }

    fun getIndexInItem(fileIndex: Int): Int {
        // An index past the last file gives 0.
        return findItemWithIndex(fileIndex)?.indexInItem ?: 0
    }

    private fun findItemWithIndex(fileIndex: Int): ItemIndexPair? {
        // With items of 2 and 3 files, index 3 fails 3 < 2, so the total becomes 2. It then passes
        // 3 < 5, which gives the second item at position 1. An index of 5 or more gives null.
        var totalFiles = 0

        items.forEach { item ->
            val end = totalFiles + item.files.size
            if (fileIndex < end) {
                return ItemIndexPair(item, fileIndex - totalFiles)
            }

            totalFiles = end
        }

        return null
    }

    private data class ItemIndexPair(
        val item: PhotoAlbumItem,
        val indexInItem: Int
    )
}
