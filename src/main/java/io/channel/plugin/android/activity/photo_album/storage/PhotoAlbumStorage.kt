/*
 * Keeps only the latest photo album in memory: each save replaces the stored data and returns a
 * new id, and reads return it only for that id, so any older id yields null.
 */
package io.channel.plugin.android.activity.photo_album.storage

import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.plugin.android.activity.photo_album.model.PhotoAlbumData
import io.channel.plugin.android.activity.photo_album.model.PhotoAlbumItem

internal object PhotoAlbumStorage {

    private var data: PhotoAlbumData? = null
    private var idCounter: Int = 0

    @JvmStatic
    fun getData(id: Int): PhotoAlbumData? {
        return if (idCounter == id) data else null
    }

    @JvmStatic
    fun getFiles(id: Int): List<File>? {
        return getData(id)?.allFiles
    }

    @JvmStatic
    fun save(message: Message): Int {
        return this.save(listOf(message))
    }

    @JvmStatic
    fun save(messages: List<Message>): Int {
        // Messages for which PhotoAlbumItem.from returns null are dropped from the album.
        val items = messages.mapNotNull {
            PhotoAlbumItem.from(it)
        }
        data = PhotoAlbumData(items)
        // For example, two saves return 1 and then 2, after which getData(1) is null.
        idCounter++
        return idCounter
    }

}
