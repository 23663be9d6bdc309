/*
 * Declares one suspend fetch of a channel's badges.
 */
package repository

import com.dordavel.channel.desk.android.model.response.BadgesResponse

interface BadgesRepository {

    suspend fun getBadges(channelId: String): BadgesResponse

}
