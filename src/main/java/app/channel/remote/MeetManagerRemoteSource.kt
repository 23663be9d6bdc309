/*
 * Declares per-manager meet calls in a channel: activating or deactivating a manager, listing meet
 * event histories, and reading or replacing the manager's related managers and users.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User

interface MeetManagerRemoteSource {

    suspend fun activateManager(
        channelId: String,
        managerId: String,
    )

    suspend fun deactivateManager(
        channelId: String,
        managerId: String,
    )

    /**
     * The two history calls differ in their since cursor, which is a nullable Long here but a
     * nullable String in getMeetEventHistories.
     */
    suspend fun getMeetEventHistoriesSince(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: Long?,
        limit: Int?,
    ): MeetEventHistoriesResponse

    suspend fun getMeetEventHistories(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: String?,
        limit: Int?,
    ): MeetEventHistoriesResponse

    suspend fun getManagerList(
        channelId: String,
        managerId: String,
    ): List<Manager>

    suspend fun getManagerUsers(
        channelId: String,
        managerId: String,
    ): List<User>

    suspend fun updateManagerUsers(
        channelId: String,
        managerId: String,
        ids: List<String>,
    )
}
