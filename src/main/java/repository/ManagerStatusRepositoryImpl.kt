/*
 * Sends manager status changes to the remote source. The two methods whose responses carry a
 * manager copy it into the local manager store. setRecentStatus, setStatus and getRecentStatus
 * return the remote response unchanged and write nothing locally.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import java.time.ZoneId
import app.teamchat.repository.ManagerRepository as LocalManagerDataSource
import app.channel.remote.ManagerStatusDataSource

internal class ManagerStatusRepositoryImpl(
    private val remoteManagerStatusDataSource: ManagerStatusDataSource,
    private val localManagerDataSource: LocalManagerDataSource,
) : ManagerStatusRepository {

    // The updated manager from the response, if any, is saved locally
    override suspend fun clearStatus(channelId: String) {
        remoteManagerStatusDataSource.getManagerStatus(channelId).apply {
            // Because apply's lambda is inline, this return leaves removeManagerStatus itself, so
            // a response without a manager ends the call quietly with nothing saved.
            val manager = manager ?: return
            localManagerDataSource.saveManager(manager)
        }
    }

    /**
     * statusClearAt may be null and is forwarded as given, along with timeZoneId and the other
     * fields.
     */
    override suspend fun setStatus(
        channelId: String,
        statusEmoji: String,
        statusText: String,
        statusClearAfter: String,
        statusClearAt: Long?,
        timeZoneId: ZoneId
    ) {
        remoteManagerStatusDataSource.updateManagerStatus(
            channelId,
            statusEmoji,
            statusText,
            statusClearAfter,
            statusClearAt,
            timeZoneId
        ).apply {
            // A null manager ends updateManagerStatus here with nothing stored locally and no
            // error.
            val manager = manager ?: return
            localManagerDataSource.saveManager(manager)
        }
    }

    override suspend fun setRecentStatus(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        statusClearAfter: StatusClearAfter
    ): RecentStatusSetResponse {
        return remoteManagerStatusDataSource.setRecentStatus(
            channelId,
            managerId,
            statusText,
            statusEmoji,
            statusClearAfter
        )
    }

    /**
     * Takes the same arguments as setRecentStatus but calls setRecentStatusWithExpiry on the
     * remote source instead.
     */
    override suspend fun updateStatus(
        channelId: String,
        managerId: String,
        statusText: String,
        statusEmoji: String,
        statusClearAfter: StatusClearAfter
    ): RecentStatusSetResponse {
        return remoteManagerStatusDataSource.setRecentStatusWithExpiry(
            channelId,
            managerId,
            statusText,
            statusEmoji,
            statusClearAfter
        )
    }

    override suspend fun getRecentStatus(
        channelId: String,
        managerId: String
    ): RecentStatusSetResponse {
        return remoteManagerStatusDataSource.getRecentStatus(
            channelId,
            managerId
        )
    }
}
