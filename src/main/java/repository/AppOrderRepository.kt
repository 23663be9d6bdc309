/*
 * Declares suspending order lookups for one user in a channel, in commerce and legacy forms, with
 * a nullable limit.
 */
package repository

import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse
import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse

interface AppOrderRepository {
    suspend fun getCommerceOrders(
        channelId: String,
        userId: String,
        limit: Int?,
    ): CommerceOrdersResponse

    suspend fun getLegacyAppOrders(
        channelId: String,
        userId: String,
        limit: Int?,
    ): LegacyAppOrdersResponse
}
