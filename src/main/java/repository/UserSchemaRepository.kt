/*
 * Declares user schema access for a channel: two suspend fetches that return server responses, and
 * a non-suspending call that returns an Flow of the watches held locally.
 */
package repository

import com.dordavel.channel.desk.android.model.response.MaskedUserSchemaWatchesResponse
import com.dordavel.channel.desk.android.model.response.UserSchemasResponse
import io.channel.desk.android.domain.model.UserSchemaWatch
import kotlinx.coroutines.flow.Flow

interface UserSchemaRepository {

    suspend fun getUserSchemas(channelId: String): UserSchemasResponse

    suspend fun getMaskedUserSchemaWatches(channelId: String): MaskedUserSchemaWatchesResponse

    fun observeUserSchemaWatches(channelId: String): Flow<List<UserSchemaWatch>>
}
