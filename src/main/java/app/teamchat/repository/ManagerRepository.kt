/*
 * Declares manager storage: managers are read or observed by id, by a list of ids, per channel, or
 * by channel and account id, and are replaced in bulk or updated singly.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow

interface ManagerRepository {
    suspend fun saveManagers(managers: List<Manager>)

    suspend fun fetchManagers(managerIds: List<String>): List<Manager>

    /**
     * The includeDeleted flag is passed to every channel or account scoped query, so each caller
     * chooses per call whether deleted managers are included.
     */
    fun observeManagers(channelId: String, includeDeleted: Boolean): Flow<List<Manager>>

    suspend fun fetchManagerByAccount(channelId: String, accountId: String, includeDeleted: Boolean): Manager?

    fun observeManagersByIds(managerIds: List<String>): Flow<List<Manager>>

    fun observeManager(channelId: String, accountId: String, includeDeleted: Boolean): Flow<Manager?>

    suspend fun fetchManagersByChannel(channelId: String, includeDeleted: Boolean): List<Manager>

    fun observeManagerById(managerId: String): Flow<Manager?>

    suspend fun fetchManager(channelId: String, accountId: String, includeDeleted: Boolean): Manager?

    suspend fun fetchManagerById(managerId: String): Manager?

    suspend fun saveManager(manager: Manager)
}
