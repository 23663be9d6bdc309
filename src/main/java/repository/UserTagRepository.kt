/*
 * Declares channel-scoped user tag access: a live flow, a one-shot list, search by query, a count,
 * and creation with a color variant and an optional description.
 */
package repository

import io.channel.desk.android.domain.model.UserTag
import kotlinx.coroutines.flow.Flow

interface UserTagRepository {
    fun observeUserTags(channelId: String): Flow<List<UserTag>>
    suspend fun getUserTags2(channelId: String): List<UserTag>
    suspend fun searchUserTags(channelId: String, query: String): List<UserTag>
    suspend fun getTagCount(channelId: String): Int
    suspend fun createUserTag(channelId: String, name: String, colorVariant: String, description: String?)
}
