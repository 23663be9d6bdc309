/*
 * Declares per-channel user tag storage: tags are saved singly, observed as a flow, or reconciled
 * in bulk through replaceOrDeleteUserTags.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.UserTag
import kotlinx.coroutines.flow.Flow

interface UserTagRepository {
    suspend fun saveUserTag(tag: UserTag)

    suspend fun saveUserTags(channelId: String, userTags: List<UserTag>)

    fun observeUserTags(channelId: String): Flow<List<UserTag>>
}
