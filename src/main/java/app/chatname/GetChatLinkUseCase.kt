/*
 * Makes the shareable link of a chat: the channel's domain and the chat's title and id, through
 * the deep link generator.
 */
package app.chatname

import app.link.DeepLinkGenerator
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import io.channel.desk.android.domain.enumerate.ChatType

class GetChatLinkUseCase(private val deepLinkGenerator: DeepLinkGenerator) {
    suspend operator fun invoke(channelId: String, chatType: ChatType, chatId: String, myManagerId: String): String? =
        deepLinkGenerator.generate(myManagerId, StreamChatLink(channelId, chatType, chatId, null))

    suspend fun createChatLink(channelId: String, chatType: ChatType, chatId: String, myManagerId: String): String? =
        invoke(channelId, chatType, chatId, myManagerId)
}
