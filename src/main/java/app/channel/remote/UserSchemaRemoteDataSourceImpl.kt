/*
 * Passes user schema requests for a channel straight to DeskApi, one suspend call each, and
 * returns the service's response objects unchanged.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MaskedUserSchemaWatchesResponse
import com.dordavel.channel.desk.android.model.response.UserSchemasResponse
import app.network5.DeskApi

class UserSchemaRemoteDataSourceImpl(
    private val channelService: DeskApi,
) : UserSchemaRemoteDataSource {
    override suspend fun getUserSchemas(channelId: String): UserSchemasResponse {
        return channelService.getUserSchemas(channelId)
    }

    /**
     * Masked user schema watches come from the service's getMaskedUserSchemas call.
     */
    override suspend fun getMaskedUserSchemaWatches(channelId: String): MaskedUserSchemaWatchesResponse {
        return channelService.getMaskedUserSchemas(channelId)
    }
}
