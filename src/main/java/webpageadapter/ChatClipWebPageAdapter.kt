/*
 * The web page clip list: each row shows the page's title (its url when it has none) and its
 * preview image. Taps on a row and on its more button go to the click listener; the loader row
 * after the clips asks for the next page through loaderListener.
 */
package webpageadapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.clip.ChatClipWebPageItem
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.feature.chat_clip.ClipClickListener
import com.dordavel.channel.desk.android.feature.chat_clip.ClipListAdapter
import com.dordavel.channel.desk.android.feature.chat_clip.ClipViewHolder
import com.dordavel.channel.desk.android.model.api.webPagePreviewUrl

class ChatClipWebPageAdapter(
    private val clipClickListener: ClipClickListener<ChatClipWebPageItem>,
    loaderListener: () -> Unit
) : ClipListAdapter<ChatClipWebPageItem>(loaderListener) {

    override fun createClipViewHolder(parent: ViewGroup): ClipViewHolder<ChatClipWebPageItem> =
        ChatClipWebPageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_clip_info, parent, false),
            clipClickListener
        )

    private class ChatClipWebPageViewHolder(
        itemView: View,
        clipClickListener: ClipClickListener<ChatClipWebPageItem>
    ) : ClipViewHolder<ChatClipWebPageItem>(itemView, clipClickListener) {
        override fun bodyText(item: ChatClipWebPageItem): String =
            item.info.webPage?.let { it.title ?: it.url }.orEmpty()

        override fun imageUri(item: ChatClipWebPageItem): Uri? =
            item.info.webPage?.webPagePreviewUrl?.let { Uri.parse(it) }
    }
}
