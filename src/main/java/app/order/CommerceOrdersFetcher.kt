/*
 * Exposes the repository's commerce order lookup as a callable use case, forwarding channel, user
 * and limit unchanged, each of which may be null.
 */
package app.order

import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse
import repository.AppOrderRepository

class CommerceOrdersFetcher(
    private val appOrderRepository: AppOrderRepository
) {
    suspend operator fun invoke(channelId: String, userId: String, limit: Int?): CommerceOrdersResponse {
        return appOrderRepository.getCommerceOrders(
            channelId = channelId,
            userId = userId,
            limit = limit
        )
    }
}
