/*
 * Implements order lookups by forwarding every argument, including a null limit, to the remote
 * order data source. Responses and exceptions come back unchanged, since nothing is cached or
 * transformed here.
 */
package repository

import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse
import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse
import app.channel.remote.OrderRemoteDataSource

class RemoteAppOrderRepositoryImpl(
    private val remoteAppOrderDataSource: OrderRemoteDataSource
) : AppOrderRepository {
    override suspend fun getCommerceOrders(
        channelId: String,
        userId: String,
        limit: Int?
    ): CommerceOrdersResponse = remoteAppOrderDataSource.getCommerceOrders(channelId, userId, limit)

    override suspend fun getLegacyAppOrders(
        channelId: String,
        userId: String,
        limit: Int?
    ): LegacyAppOrdersResponse = remoteAppOrderDataSource.getLegacyAppOrders(channelId, userId, limit)
}
