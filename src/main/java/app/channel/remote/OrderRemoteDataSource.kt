/*
 * Declares fetches of a user's orders from two sources, commerce and legacy app. Both take the
 * same channel, user and optional limit arguments, so callers can query either one the same way.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse
import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse

interface OrderRemoteDataSource {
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
