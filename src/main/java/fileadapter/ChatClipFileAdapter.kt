/*
 * The file clip list: each row shows the file's name and, for an image or a video, its thumbnail.
 * Taps on a row and on its more button go to the click listener; the loader row after the clips
 * asks for the next page through loaderListener.
 */
package fileadapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clip.file.ChatClipFileItem
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.feature.chat_clip.ClipClickListener
import com.dordavel.channel.desk.android.feature.chat_clip.ClipListAdapter
import com.dordavel.channel.desk.android.feature.chat_clip.ClipViewHolder
import com.dordavel.channel.desk.android.model.entity.getPreviewUri

class ChatClipFileAdapter(
    private val clipClickListener: ClipClickListener<ChatClipFileItem>,
    loaderListener: () -> Unit
) : ClipListAdapter<ChatClipFileItem>(loaderListener) {

    override fun createClipViewHolder(parent: ViewGroup): ClipViewHolder<ChatClipFileItem> =
        ChatClipFileViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_clip_info, parent, false),
            clipClickListener
        )

    private class ChatClipFileViewHolder(
        itemView: View,
        clipClickListener: ClipClickListener<ChatClipFileItem>
    ) : ClipViewHolder<ChatClipFileItem>(itemView, clipClickListener) {
        override fun bodyText(item: ChatClipFileItem): String = item.info.file?.name.orEmpty()

        override fun imageUri(item: ChatClipFileItem): Uri? =
            item.info.file?.getPreviewUri(THUMBNAIL_SIZE, THUMBNAIL_SIZE)
    }

    private companion object {
        const val THUMBNAIL_SIZE = 256
    }
}
