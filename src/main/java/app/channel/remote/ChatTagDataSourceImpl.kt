/*
 * Implements ChatTagDataSource by passing each call's arguments, in order, to DeskApi. Only tag
 * creation does extra work: it assembles a JSON payload from its fields.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.model.api.ChatTagsCount
import com.dordavel.channel.desk.android.model.response.ChatTagResponse
import com.dordavel.channel.desk.android.model.response.ChatTagsResponse
import com.dordavel.channel.desk.android.model.response.UserChatResponse

class ChatTagDataSourceImpl(
    private val channelApi: DeskApi
) : ChatTagDataSource {
    override suspend fun getChatTagsCount(channelId: String): ChatTagsCount {
        return channelApi.getChatTagCount(channelId)
    }

    override suspend fun searchChatTags(
        channelId: String, query: String
    ): ChatTagsResponse {
        return channelApi.searchChatTags(channelId, query)
    }

    override suspend fun createChatTag(
        channelId: String, name: String, colorVariant: String, description: String
    ): ChatTagResponse {
        // An empty description is sent as null rather than "": description "" puts null under
        // "description", while "Urgent" is put as is. name and colorVariant are always sent as
        // given.
        val body = PayloadBuilder.create()
            .putString("name", name)
            .putString("colorVariant", colorVariant)
            .putString("description", if (description.isEmpty()) null else description)
            .build()

        return channelApi.createChatTag(channelId, body)
    }

    override suspend fun updateUserChatTags(
        channelId: String, chatId: String, tags: List<String>
    ): UserChatResponse {
        // The tag list is passed on as given, keeping its order and any duplicates.
        return channelApi.updateUserChatTags(channelId, chatId, tags)
    }

    override suspend fun getChatTags(channelId: String, limit: Int): ChatTagsResponse {
        return channelApi.getChatTags(channelId, limit)
    }
}
