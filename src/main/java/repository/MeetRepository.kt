/*
 * Declares meet operations for one manager in a channel: users and managers lookup, event history
 * paging, pinning or unpinning managers, and removing users by id list.
 */
package repository

import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User

interface MeetRepository {
    suspend fun getManagerUsers(channelId: String, managerId: String): List<User>
    suspend fun getManagers(channelId: String, managerId: String?): List<Manager>
    suspend fun getMeetEventHistories(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: Long?,
        limit: Int?
    ): MeetEventHistoriesResponse
    /**
     * Unlike getMeetEventHistories, since is a required string rather than an optional number.
     */
    suspend fun getMeetEventHistoriesAfter(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: String,
        limit: Int?
    ): MeetEventHistoriesResponse
    suspend fun pinManager(channelId: String, managerId: String)
    suspend fun removeUsers(channelId: String, managerId: String, ids: List<String>)

    suspend fun unpinManager(channelId: String, managerId: String)
}
