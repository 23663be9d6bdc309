/*
 * Implements manager status calls over DeskApi. Status reads and updates forward their values,
 * while the two recent-status writers use PayloadBuilder to build a key/value payload of emoji,
 * text and clearAfter. The StatusClearAfter enum is turned into its serial name before sending,
 * and "_Unknown" is sent when no serial name is found.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.response.ManagerStatusResponse
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse

import quadedex.serialNameOrNull
import app.util2.PayloadBuilder

import app.network5.DeskApi

import java.time.ZoneId

internal class ManagerStatusDataSourceImpl(
    private val service: DeskApi
) : ManagerStatusDataSource {

    override suspend fun getManagerStatus(
        channelId: String
    ): ManagerStatusResponse {
        return service.getManagerStatus(channelId)
    }

    override suspend fun updateManagerStatus(
        channelId: String,
        statusEmoji: String,
        statusText: String,
        statusClearAfter: String,
        statusClearAt: Long?,
        timeZoneId: ZoneId
    ): ManagerStatusResponse {
        // DeskApi receives statusText ahead of statusEmoji, the reverse of this method's own
        // parameter order. The ZoneId is sent in its toString form, so ZoneId.of("Europe/Paris")
        // becomes "Europe/Paris".
        return service.updateManagerStatus(
            channelId,
            statusText,
            statusEmoji,
            statusClearAfter,
            statusClearAt,
            timeZoneId.toString()
        )
    }

    override suspend fun setRecentStatus(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        clearAfter: StatusClearAfter
    ): RecentStatusSetResponse {
        // The payload always carries the keys emoji, text and clearAfter. A clearAfter with no
        // serial name is sent as "_Unknown", so the key is never absent or null.
        return service.pinRecentStatus(
            channelId,
            managerId,
            PayloadBuilder.create()
                .putString("emoji", statusEmoji)
                .putString("text", statusText)
                .putString("clearAfter", clearAfter.serialNameOrNull() ?: "_Unknown")
                .build()
        )
    }

    override suspend fun setRecentStatusWithExpiry(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        statusClearAfter: StatusClearAfter
    ): RecentStatusSetResponse {
        // Builds the same payload as setRecentStatus but sends it through
        // DeskApi.unpinRecentStatus.
        return service.unpinRecentStatus(
            channelId,
            managerId,
            PayloadBuilder.create()
                .putString("emoji", statusEmoji)
                .putString("text", statusText)
                .putString("clearAfter", statusClearAfter.serialNameOrNull() ?: "_Unknown")
                .build()
        )
    }

    override suspend fun getRecentStatus(channelId: String, managerId: String): RecentStatusSetResponse {
        return service.getRecentStatusSet(channelId, managerId)
    }
}
