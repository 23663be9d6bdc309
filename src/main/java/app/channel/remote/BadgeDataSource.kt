/*
 * Declares fetching the badges for one channel in a single call.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.BadgesResponse

interface BadgeDataSource {
    suspend fun getBadges(channelId: String): BadgesResponse
}
