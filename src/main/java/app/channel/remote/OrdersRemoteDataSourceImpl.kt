/*
 * Fetches a user's orders in a channel through DeskApi in two formats, commerce orders and legacy
 * app orders, each as a direct pass-through call.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse
import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse
import app.network5.DeskApi

class OrdersRemoteDataSourceImpl(
    private val channelService: DeskApi,
) : OrderRemoteDataSource {
    /**
     * userId is sent to the service as channelUserId, and a null limit is forwarded unchanged.
     */
    override suspend fun getCommerceOrders(
        channelId: String,
        userId: String,
        limit: Int?,
    ): CommerceOrdersResponse {
        // Commerce orders are read from the service's getAppOrdersV2 endpoint.
        return channelService.getAppOrdersV2(
            channelId = channelId,
            channelUserId = userId,
            limit = limit,
        )
    }

    override suspend fun getLegacyAppOrders(
        channelId: String,
        userId: String,
        limit: Int?,
    ): LegacyAppOrdersResponse {
        return channelService.getLegacyAppOrders(
            channelId = channelId,
            channelUserId = userId,
            limit = limit,
        )
    }
}
