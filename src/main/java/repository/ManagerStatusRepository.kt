/*
 * Declares manager status operations: reading the recent status set, clearing a status, and three
 * ways of setting one.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import java.time.ZoneId

interface ManagerStatusRepository {
    suspend fun getRecentStatus(channelId: String, managerId: String): RecentStatusSetResponse
    suspend fun clearStatus(channelId: String)
    /**
     * Takes emoji before text, while updateStatus and setRecentStatus take text before emoji, so
     * positional Strings swap easily. It also takes the clear rule as a String with an optional
     * Long and a ZoneId and returns Unit, whereas the other two take a StatusClearAfter and a
     * managerId.
     */
    suspend fun setStatus(
        channelId: String,
        statusEmoji: String,
        statusText: String,
        statusClearAfter: String,
        statusClearAt: Long?,
        timeZoneId: ZoneId
    )
    suspend fun updateStatus(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        statusClearAfter: StatusClearAfter
    ): RecentStatusSetResponse
    suspend fun setRecentStatus(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        statusClearAfter: StatusClearAfter
    ): RecentStatusSetResponse
}
