/*
 * Declares two ways to obtain a direct chat: by its chat id, or by a list of managers within a
 * section.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.DirectChatResponse

interface DirectChatDataSource {
    suspend fun getDirectChat(channelId: String, chatId: String): DirectChatResponse

    suspend fun getDirectChatByManagers(
        channelId: String,
        managerIds: List<String>,
        sectionId: String?,
    ): DirectChatResponse
}
