/*
 * Declares manager storage: managers are read or observed by id, by a list of ids, per channel, or
 * by channel and account id, and are replaced in bulk or updated singly.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow

interface ManagerRepository {
    suspend fun replaceManagers(managers: List<Manager>)

    suspend fun getManagersByIds(managerIds: List<String>): List<Manager>

    /**
     * The includeDeleted flag is passed to every channel or account scoped query, so each caller
     * chooses per call whether deleted managers are included.
     */
    fun observeManagers(channelId: String, includeDeleted: Boolean): Flow<List<Manager>>

    suspend fun getManagerByAccount(channelId: String, accountId: String, includeDeleted: Boolean): Manager?

    fun observeManagersByIds(managerIds: List<String>): Flow<List<Manager>>

    fun observeManagerByAccount(channelId: String, accountId: String, includeDeleted: Boolean): Flow<Manager?>

    suspend fun getManagers(channelId: String, includeDeleted: Boolean): List<Manager>

    fun observeManager(managerId: String): Flow<Manager?>

    suspend fun findManagerByAccount(channelId: String, accountId: String, includeDeleted: Boolean): Manager?

    suspend fun getManager(managerId: String): Manager?

    suspend fun updateManager(manager: Manager)
}
