/*
 * Backs the user schema watch repository with a local DAO scoped by channel id. Saves convert
 * every domain watch to an entity and hand the whole list to one DAO call. The flow converts each
 * emitted entity list back into domain watches. Clear and refresh both call DAO delete methods
 * keyed by channel id.
 */
package app.datasource.local

import app.data.dao.UserSchemaWatchDao
import app.entity.toUserSchemaWatch
import app.entity.toUserSchemaWatchEntity
import app.teamchat.repository.UserSchemaWatchRepository
import io.channel.desk.android.domain.model.UserSchemaWatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalUserSchemaWatchDataSourceImpl(
    private val userSchemaWatchDao: UserSchemaWatchDao
) : UserSchemaWatchRepository {

    override suspend fun clearUserSchemaWatches(channelId: String) {
        this.userSchemaWatchDao.deleteSchemaWatches(channelId = channelId)
    }

    override fun observeUserSchemaWatches(channelId: String): Flow<List<UserSchemaWatch>> {
        return this.userSchemaWatchDao.observeSchemaWatches(channelId = channelId).map { entities ->
            entities.map { it.toUserSchemaWatch() }
        }
    }

    override suspend fun saveUserSchemaWatches(userSchemaWatches: List<UserSchemaWatch>) {
        this.userSchemaWatchDao.saveSchemaWatches(
            userSchemaWatches = userSchemaWatches.map { it.toUserSchemaWatchEntity() }
        )
    }

    override suspend fun refreshUserSchemaWatches(channelId: String) {
        // Delegates to the DAO's singular deleteSchemaWatch, a different method from the
        // deleteSchemaWatches used by clearUserSchemaWatches.
        this.userSchemaWatchDao.deleteSchemaWatch(channelId = channelId)
    }
}
