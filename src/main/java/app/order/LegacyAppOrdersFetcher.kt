/*
 * Exposes the repository's legacy app order lookup as a callable use case, forwarding channel,
 * user and limit unchanged, each of which may be null.
 */
package app.order

import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse
import repository.AppOrderRepository

class LegacyAppOrdersFetcher(
    private val appOrderRepository: AppOrderRepository
) {
    suspend operator fun invoke(channelId: String, userId: String, limit: Int?): LegacyAppOrdersResponse {
        return appOrderRepository.getLegacyAppOrders(
            channelId = channelId,
            userId = userId,
            limit = limit
        )
    }
}
