/*
 * Fetches user schemas and masked watches from the remote source, then mirrors the returned
 * watches into the local watch store before handing back the unchanged response.
 * observeUserSchemaWatches reads only the local store, so observers see the watches from the last
 * fetch that reached the save step.
 */
package repository

import com.dordavel.channel.desk.android.model.response.MaskedUserSchemaWatchesResponse
import com.dordavel.channel.desk.android.model.response.UserSchemasResponse
import io.channel.desk.android.domain.model.UserSchemaWatch
import app.teamchat.repository.UserSchemaWatchRepository
import app.channel.remote.UserSchemaRemoteDataSource
import kotlinx.coroutines.flow.Flow

class UserSchemaRepositoryImpl(
    private val remoteUserSchemaDataSource: UserSchemaRemoteDataSource,
    private val localUserSchemaWatchDataSource: UserSchemaWatchRepository,
) : UserSchemaRepository {

    /**
     * If the remote call throws, no local write happens. When it succeeds,
     * refreshUserSchemaWatches runs before saveUserSchemaWatches, so the save is the last local
     * write.
     */
    override suspend fun getUserSchemas(channelId: String): UserSchemasResponse {
        val response = remoteUserSchemaDataSource.getUserSchemas(channelId)
        with(localUserSchemaWatchDataSource) {
            refreshUserSchemaWatches(channelId)
            saveUserSchemaWatches(response.watches)
        }
        return response
    }

    /**
     * Follows the same order as getUserSchemas, but calls clearUserSchemaWatches for the channel
     * instead of refreshUserSchemaWatches before saving.
     */
    override suspend fun getMaskedUserSchemaWatches(channelId: String): MaskedUserSchemaWatchesResponse {
        val response = remoteUserSchemaDataSource.getMaskedUserSchemaWatches(channelId)
        with(localUserSchemaWatchDataSource) {
            clearUserSchemaWatches(channelId)
            saveUserSchemaWatches(response.watches)
        }
        return response
    }

    override fun observeUserSchemaWatches(channelId: String): Flow<List<UserSchemaWatch>> =
        localUserSchemaWatchDataSource.observeUserSchemaWatches(channelId)
}
