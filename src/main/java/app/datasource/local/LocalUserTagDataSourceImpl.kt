/*
 * Stores and observes user tags through UserTagDao, converting between the domain UserTag and its
 * entity form. Single tags are inserted one by one, while a channel's whole tag list goes through
 * one channel-scoped call.
 */
package app.datasource.local

import app.data.dao.UserTagDao
import app.entity.toUserTag
import app.entity.toUserTagEntity
import app.teamchat.repository.UserTagRepository
import io.channel.desk.android.domain.model.UserTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalUserTagDataSourceImpl(
    private val userTagDao: UserTagDao
) : UserTagRepository {

    override suspend fun saveUserTag(tag: UserTag) {
        userTagDao.insert(tag.toUserTagEntity())
    }

    override suspend fun saveUserTags(channelId: String, userTags: List<UserTag>) {
        // Converts the full list first, then hands it to the DAO in one replace call keyed by
        // channelId.
        userTagDao.replace(channelId, userTags.map { it.toUserTagEntity() })
    }

    override fun observeUserTags(channelId: String): Flow<List<UserTag>> {
        // Maps every list the DAO flow emits, so this flow emits exactly when the DAO's does.
        return userTagDao.observeByChannel(channelId).map { it.map { entity -> entity.toUserTag() } }
    }
}
