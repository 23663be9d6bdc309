/*
 * Combines a remote user-tag source with a local store. Listings and created tags are written
 * locally, and observers read only that store, so they update after those writes. Counts and
 * searches go straight to remote.
 */
package repository

import io.channel.desk.android.domain.model.UserTag
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.UserTagRepository as LocalUserTagDataSource
import app.channel.remote.UserTagSource

class UserTagRepositoryImpl(
    private val localUserTagDataSource: LocalUserTagDataSource,
    private val remoteUserTagDataSource: UserTagSource
) : UserTagRepository{
    override suspend fun getUserTags2(channelId: String): List<UserTag> {
        // A failed fetch propagates before any save; on success the list is stored, then returned.
        val userTags = remoteUserTagDataSource.fetchUserTags(channelId).userTags
        localUserTagDataSource.saveUserTags(channelId, userTags)
        return userTags
    }

    override fun observeUserTags(channelId: String): Flow<List<UserTag>> {
       return localUserTagDataSource.observeUserTags(channelId)
    }

    override suspend fun getTagCount(channelId: String): Int {
        // Reads only the count; the fetched tags are not cached.
        return remoteUserTagDataSource.fetchUserTags(channelId).count
    }

    override suspend fun searchUserTags(channelId: String, query: String): List<UserTag> {
        return remoteUserTagDataSource.searchUserTags(channelId, query).userTags
    }

    override suspend fun createUserTag(
        channelId: String,
        name: String,
        colorVariant: String,
        description: String?
    ) {
        val response = remoteUserTagDataSource.createUserTag(channelId, name, colorVariant, description.orEmpty())
        // Saves the tag the server returned, not the inputs.
        localUserTagDataSource.saveUserTag(response.userTag)
    }
}
