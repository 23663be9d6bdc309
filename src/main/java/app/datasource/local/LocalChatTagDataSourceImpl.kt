/*
 * Serves the channel's chat tags and tag open keys from local storage behind the ChatTagRepository
 * interface. Reads turn the DAO's entity flows or lists into domain models, and writes turn domain
 * models into entities before handing them to the DAO. Observed flows emit again whenever the
 * DAO's flow does. Per-channel saves pass a whole converted list with the channel id in one DAO
 * call.
 */
package app.datasource.local

import app.data.dao.ChatTagDao
import app.entity.toChatTag
import app.entity.toChatTagEntity
import app.entity.toChatTagOpen
import app.entity.toChatTagOpenEntity
import app.teamchat.repository.ChatTagRepository
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.ChatTagOpen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChatTagDataSourceImpl(
    private val dao: ChatTagDao,
) : ChatTagRepository {

    override fun observeChatTags(channelId: String): Flow<List<ChatTag>> {
        // Each DAO emission is converted item by item, so an empty result stays an empty list and
        // the flow does not stop.
        return dao.observeChatTags(channelId).map { tags -> tags.map { it.toChatTag() } }
    }


    override fun observeChatTagsByNames(channelId: String, names: List<String>): Flow<List<ChatTag>> {
        // Selecting by name happens in the DAO query, not here; if no stored tag matches, the flow
        // emits an empty list.
        return dao.observeChatTagsByNames(channelId, names).map { tags -> tags.map { it.toChatTag() } }
    }


    override suspend fun saveChatTagOpenKeys(channelId: String, openKeys: List<ChatTagOpen>) {
        // The whole list is converted before the single DAO call, so the DAO gets every open key
        // for the channel at once.
        dao.replaceOpenKeys(
            channelId = channelId,
            openKeys = openKeys.map { it.toChatTagOpenEntity() },
        )
    }


    override suspend fun fetchChatTagOpenKeys(channelId: String): List<ChatTagOpen> {
        return dao.getOpenKeys(channelId).map { it.toChatTagOpen() }
    }


    override suspend fun saveChatTags(channelId: String, chatTags: List<ChatTag>) {
        // Tags are handed over with the channel id in one call.
        dao.replaceChatTags(
            channelId = channelId,
            chatTags = chatTags.map { it.toChatTagEntity() },
        )
    }


    override suspend fun saveChatTag(chatTag: ChatTag) {
        // No channel id is passed here, unlike the list save.
        dao.saveChatTag(chatTag.toChatTagEntity())
    }


    override suspend fun deleteChatTag(chatTag: ChatTag) {
        dao.deleteChatTag(chatTag.toChatTagEntity())
    }
}
