/*
 * Reads a URL that a message holds as one of the app's links: a tel: link as TelLink with its
 * number, a mailto: link as MailLink with its address, a chat link of the desk's web app (the
 * patterns DeepLinkUtils.parseStreamChatLink reads) as that chat, and anything else as
 * UnknownLink. A chat link into a channel other than the one given is ForbiddenLink.
 */
package app.link

import app.util2.DeepLinkUtils
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.ForbiddenLink
import com.dordavel.channel.desk.android.model.deep_link.Link
import com.dordavel.channel.desk.android.model.deep_link.MailLink
import com.dordavel.channel.desk.android.model.deep_link.TelLink
import com.dordavel.channel.desk.android.model.deep_link.UnknownLink

class ParseUrlToLinkUseCase {
    fun parse(channelId: String, url: String): Link {
        val trimmed = url.trim()
        return when {
            DeepLinkUtils.isTelLink(trimmed) -> TelLink(trimmed.removePrefix("tel:"))
            DeepLinkUtils.isMailtoLink(trimmed) -> MailLink(trimmed.removePrefix("mailto:"))
            else -> when (val link = DeepLinkUtils.parseStreamChatLink(trimmed)) {
                null -> UnknownLink
                is ChatLink -> if (link.channelId == channelId) link else ForbiddenLink
                else -> link
            }
        }
    }
}
