/*
 * What the web page clip tab asks of its presenter: the list to fill and loading the next page of
 * a chat's web page clips.
 */
package webpagecontract

import base.Releasable
import chat.clip.ChatClipWebPageItem
import com.dordavel.channel.desk.android.feature.chat_clip.ClipListView
import io.channel.desk.android.domain.enumerate.ChatType

interface ChatClipWebPagePresenter : Releasable {
    fun attachAdapter(adapter: ClipListView<ChatClipWebPageItem>)

    fun loadClips(channelId: String, chatType: ChatType, chatId: String?)
}
