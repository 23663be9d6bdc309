/*
 * Fetches direct chats through the desk API. A lookup by chat id goes straight through, while the
 * manager-based lookup builds a payload that holds only the managerIds list. It sends that payload
 * with the section id passed as a separate argument.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.model.response.DirectChatResponse

internal class RemoteDirectChatDataSource(
    private val channelService: DeskApi,
) : DirectChatDataSource {

    override suspend fun getDirectChat(channelId: String, chatId: String): DirectChatResponse {
        return channelService.getDirectChat(channelId, chatId)
    }

    override suspend fun getDirectChatByManagers(
        channelId: String,
        managerIds: List<String>,
        sectionId: String?,
    ): DirectChatResponse {
        val body = PayloadBuilder.create()
            .putStringList("managerIds", managerIds)
            .build()
        return channelService.createDirectChat(channelId, body, sectionId)
    }
}
