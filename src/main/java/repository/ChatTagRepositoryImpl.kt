/*
 * Serves chat tags by combining a local store with a remote source. Observing tags and reading
 * open keys use only the local store, while counting, searching and changing a chat's tags go only
 * to the remote source. getChatTags and createChatTag write what the server returns into the local
 * store, so local observers see it after those calls. The class keeps no state of its own.
 */
package repository

import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.ChatTagOpen
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.ChatTagRepository as LocalChatTagDataSource
import app.channel.remote.ChatTagDataSource

internal class ChatTagRepositoryImpl(
    private val localChatTagDataSource: LocalChatTagDataSource,
    private val remoteChatTagDataSource: ChatTagDataSource
) : ChatTagRepository {
    override suspend fun updateChatTagOpenKeys(channelId: String, openKeys: List<ChatTagOpen>) {
        localChatTagDataSource.saveChatTagOpenKeys(channelId, openKeys)
    }

    /**
     * Emits only locally stored tags, so it shows remote data only after getChatTags or
     * createChatTag has saved it.
     */
    override fun observeChatTagsByNames(channelId: String, names: List<String>): Flow<List<ChatTag>> {
        return localChatTagDataSource.observeChatTagsByNames(channelId, names)
    }

    override suspend fun getChatTagOpenKeys(channelId: String): List<ChatTagOpen> {
        return localChatTagDataSource.fetchChatTagOpenKeys(channelId)
    }

    override fun observeChatTags(channelId: String): Flow<List<ChatTag>> {
        return localChatTagDataSource.observeChatTags(channelId)
    }

    /**
     * Only the count field of the remote response is returned, and nothing is cached.
     */
    override suspend fun getChatTagCount(channelId: String): Int {
        return remoteChatTagDataSource.getChatTagsCount(channelId).count
    }

    /**
     * Search results are returned without being saved locally.
     */
    override suspend fun searchChatTags(
        channelId: String,
        query: String
    ): List<ChatTag> {
        return remoteChatTagDataSource.searchChatTags(
            channelId,
            query
        ).chatTags
    }

    // Stores the created tag locally when the server returns it
    override suspend fun createChatTag(
        channelId: String,
        name: String,
        colorVariant: String,
        description: String
    ) {
        remoteChatTagDataSource.createChatTag(
            channelId,
            name,
            colorVariant,
            description
        ).chatTag?.let {
            localChatTagDataSource.saveChatTag(it)
        }
    }

    /**
     * Only the remote update is called, so local tag data does not change from this call.
     */
    override suspend fun addTagsToChat(channelId: String, chatId: String, tags: List<String>) {
        remoteChatTagDataSource.updateUserChatTags(
            channelId,
            chatId,
            tags
        )
    }

    /**
     * Fetches up to limit tags remotely, saves them for this channel and returns the same list; if
     * the remote call throws, nothing is saved.
     */
    override suspend fun getChatTags(channelId: String, limit: Int): List<ChatTag> {
        val tags = remoteChatTagDataSource.getChatTags(channelId, limit).chatTags
        localChatTagDataSource.saveChatTags(channelId, tags)
        return tags
    }
}
