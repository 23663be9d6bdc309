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
    override val chatLink: ChatLink?
) : ClipEntity {
    override fun getCreatedAt(): Long? = info.createdAt

    override fun getMessageId(): String? = info.messageId

    override fun getWriter(): Writer? = info.writer
}
