/*
 * Wraps a web page clip's info with an optional chat link. The ClipEntity queries for creation
 * time, message id and writer read directly from that info.
 */
package chat.clip

import com.dordavel.channel.desk.android.model.api.WebPageInfo
import com.dordavel.channel.desk.android.model.api.Writer
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.entity.ClipEntity

data class ChatClipWebPageItem(
    val info: WebPageInfo,
    val chatLink: ChatLink?
) : ClipEntity {
    override val createdAt: Long? get() = info.createdAt

    override val messageId: String? get() = info.messageId

    override val writer: Writer? get() = info.writer
}
