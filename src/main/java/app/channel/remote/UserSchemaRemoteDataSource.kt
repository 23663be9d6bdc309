/*
 * Declares two channel-scoped reads, user schemas and masked user schema watches, each with its
 * own response type and no paging arguments.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MaskedUserSchemaWatchesResponse
import com.dordavel.channel.desk.android.model.response.UserSchemasResponse

interface UserSchemaRemoteDataSource {
    suspend fun getUserSchemas(
        channelId: String,
    ): UserSchemasResponse

    suspend fun getMaskedUserSchemaWatches(
        channelId: String,
    ): MaskedUserSchemaWatchesResponse
}
