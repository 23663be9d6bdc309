/*
 * Declares calls for reading and updating a manager's own status in a channel, and for saving or
 * reading that manager's recent status set. The update call takes the clear-after value as a
 * String, with an optional Long clearAt and a ZoneId. The recent-status calls take a
 * StatusClearAfter enum and also need a managerId.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.response.ManagerStatusResponse
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse

import java.time.ZoneId

interface ManagerStatusDataSource {

    suspend fun getManagerStatus(
        channelId: String
    ): ManagerStatusResponse

    suspend fun updateManagerStatus(
        channelId: String,
        statusEmoji: String,
        statusText: String,
        statusClearAfter: String,
        statusClearAt: Long?,
        timeZoneId: ZoneId
    ): ManagerStatusResponse

    suspend fun setRecentStatus(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        clearAfter: StatusClearAfter
    ): RecentStatusSetResponse

    /**
     * Takes the same arguments as setRecentStatus; the two differ only in which DeskApi endpoint
     * the implementation calls.
     */
    suspend fun setRecentStatusWithExpiry(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        statusClearAfter: StatusClearAfter
    ): RecentStatusSetResponse

    suspend fun getRecentStatus(channelId: String, managerId: String): RecentStatusSetResponse
}
