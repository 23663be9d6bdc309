/*
 * What the file clip tab asks of its presenter: the list to fill, loading the next page of a
 * chat's file clips, and opening an image clip in the viewer.
 */
package filecontract

import app.clip.file.ChatClipFileItem
import base.Releasable
import com.dordavel.channel.desk.android.feature.chat_clip.ClipListView
import io.channel.desk.android.domain.enumerate.ChatType

interface ChatClipFilePresenter : Releasable {
    fun attachAdapter(adapter: ClipListView<ChatClipFileItem>)

    fun loadClips(channelId: String, chatType: ChatType, chatId: String?)

    fun openImage(clip: ChatClipFileItem)
}
