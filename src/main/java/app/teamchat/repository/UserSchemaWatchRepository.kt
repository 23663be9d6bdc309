/*
 * Declares per-channel user schema watch storage that is observed as a flow, replaced in bulk, and
 * emptied through either deleteUserSchemaWatches or clearUserSchemaWatches, both taking a channel
 * id.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.UserSchemaWatch
import kotlinx.coroutines.flow.Flow

interface UserSchemaWatchRepository {
    suspend fun refreshUserSchemaWatches(channelId: String)

    fun observeUserSchemaWatches(channelId: String): Flow<List<UserSchemaWatch>>

    suspend fun saveUserSchemaWatches(userSchemaWatches: List<UserSchemaWatch>)

    suspend fun clearUserSchemaWatches(channelId: String)
}
