/*
 * Implements MeetRepository mostly by passing calls straight to MeetManagerRemoteSource. Pin,
 * unpin, history queries and user removal go only to the remote source. The two recommendation
 * lookups fetch a list remotely, write it to a local store and then return it. Managers are saved
 * through LocalManagerDataSource and users through UserRepository.
 */
package repository

import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse
import app.channel.remote.MeetManagerRemoteSource
import app.teamchat.repository.ManagerRepository as LocalManagerDataSource
import app.teamchat.repository.UserRepository
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User

class MeetHistoryRepositoryImpl(
    private val remoteMeetHistoryDataSource: MeetManagerRemoteSource,
    private val localUserDataSource: UserRepository,
    private val localManagerDataSource: LocalManagerDataSource
) : MeetRepository {

    /**
     * Pinning calls activateManager on the remote source, and unpinning calls deactivateManager.
     * Neither touches local storage.
     */
    override suspend fun pinManager(channelId: String, managerId: String) {
        remoteMeetHistoryDataSource.activateManager(channelId, managerId)
    }

    override suspend fun unpinManager(channelId: String, managerId: String) {
        remoteMeetHistoryDataSource.deactivateManager(channelId, managerId)
    }

    /**
     * Takes a numeric since cursor, and both since and limit may be null. All arguments go
     * unchanged to the remote getMeetEventHistoriesSince.
     */
    override suspend fun getMeetEventHistories(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: Long?,
        limit: Int?
    ): MeetEventHistoriesResponse {
        return remoteMeetHistoryDataSource.getMeetEventHistoriesSince(channelId, managerId, sortOrder, since, limit)
    }

    /**
     * This variant takes a String since cursor and calls the remote getMeetEventHistories instead.
     * The two history methods differ only in cursor type and in which remote call they use.
     */
    override suspend fun getMeetEventHistoriesAfter(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: String?,
        limit: Int?
    ): MeetEventHistoriesResponse {
        return remoteMeetHistoryDataSource.getMeetEventHistories(channelId, managerId, sortOrder, since, limit)
    }

    override suspend fun getManagers(channelId: String, managerId: String): List<Manager> {
        // The fetch comes before the save, so if the remote call throws, nothing is written
        // locally.
        val managerList = remoteMeetHistoryDataSource.getManagerList(channelId, managerId)
        // If saving throws, the list is not returned even though the remote fetch succeeded.
        localManagerDataSource.saveManagers(managerList)

        return managerList
    }

    override suspend fun getManagerUsers(channelId: String, managerId: String): List<User> {
        // Users follow the same fetch, save, return order but are stored through
        // UserRepository.saveUsers.
        val userList = remoteMeetHistoryDataSource.getManagerUsers(channelId, managerId)
        localUserDataSource.saveUsers(userList)

        return userList
    }

    override suspend fun removeUsers(
        channelId: String,
        managerId: String,
        ids: List<String>
    ) {
        // The ids go to the remote updateManagerUsers only, and no local user records are changed
        // here.
        remoteMeetHistoryDataSource.updateManagerUsers(channelId, managerId, ids)
    }
}
