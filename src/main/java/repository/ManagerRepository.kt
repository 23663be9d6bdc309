/*
 * Declares the contract for reading and changing channel manager records. The observe methods
 * return Flows that can emit many times, while the suspend methods return once per call. Most
 * setting updates hand back a ManagerResponse, but setDoNotDisturb, removeManager,
 * updateNameDescription and unassignManager return nothing. Every method is scoped by a channelId
 * except the lookups keyed directly by manager ids: observeManager, observeManagersByIds,
 * fetchManager and getManagersByIds.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.NameDesc
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow
import java.time.ZoneId

interface ManagerRepository {
    /**
     * The element type is nullable, so collectors must handle a null emission.
     */
    fun observeManager(managerId: String): Flow<Manager?>
    fun observeCurrentManager(channelId: String): Flow<Manager?>
    /**
     * includeDeleted controls whether deleted managers can appear in the list; the account lookups
     * and getManagerList take the same flag.
     */
    fun observeManagers(channelId: String, includeDeleted: Boolean): Flow<List<Manager>>
    fun observeManagersByIds(managerIds: List<String>): Flow<List<Manager>>
    fun observeManagerByAccount(channelId: String, accountId: String, includeDeleted: Boolean): Flow<Manager?>
    /**
     * Returns Unit, so a caller that needs the synced managers must read them through one of the
     * other methods once this resumes.
     */
    suspend fun syncManagers(channelId: String)
    suspend fun fetchCurrentManager(channelId: String): Manager?
    suspend fun fetchManager(managerId: String): Manager?
    suspend fun fetchActiveManagers(channelId: String): List<Manager>
    suspend fun fetchManagers(channelId: String): List<Manager>
    /**
     * since is optional and defaults to null, so a caller may pass only channelId and limit.
     */
    suspend fun getManagers(
        channelId: String,
        limit: Int,
        since: String? = null
    ): ManagersResponse
    suspend fun fetchManagerByAccount(channelId: String, accountId: String): Manager?
    suspend fun getManager(channelId: String, managerId: String): Manager?
    suspend fun getManagersWithDeleted(channelId: String, includeDeleted: Boolean): List<Manager>
    suspend fun getManagerByAccount(
        channelId: String,
        accountId: String,
        includeDeleted: Boolean
    ): Manager?
    suspend fun getManagerList(channelId: String, includeDeleted: Boolean): List<Manager>
    suspend fun getManagersByIds(managerIds: List<String>): List<Manager>
    suspend fun updateChatAutoAssign(
        channelId: String,
        isEnable: Boolean
    ): ManagerResponse
    /**
     * updateRole, updateAutoAssignCapacity and updateAssignableChatTypes take an explicit
     * managerId. The other setters take only a channelId and a value.
     */
    suspend fun updateRole(
        channelId: String,
        managerId: String,
        newRole: Role
    ): ManagerResponse
    suspend fun updateSoundEnabled(channelId: String, isEnable: Boolean): ManagerResponse
    suspend fun updateWatchEnabled(channelId: String, isEnable: Boolean): ManagerResponse
    suspend fun updateAutoAwayEnabled(channelId: String, isEnable: Boolean): ManagerResponse
    suspend fun updateMobilePushEnabled(
        channelId: String,
        isEnable: Boolean
    ): ManagerResponse
    suspend fun updateReceiveMobilePushWhenOnline(
        channelId: String,
        receiveMobilePushWhenOnline: Boolean
    ): ManagerResponse
    /**
     * doNotDisturbClearAt may be null, and the ZoneId is passed along with it; unlike most
     * setters, this one returns Unit.
     */
    suspend fun setDoNotDisturb(
        channelId: String,
        doNotDisturbClearAfter: String,
        doNotDisturbClearAt: Long?,
        timeZoneId: ZoneId
    )
    suspend fun updateReceiveMissedChatAlert(
        channelId: String,
        receiveMissedChatAlert: Boolean
    ): ManagerResponse
    suspend fun updateReceiveUnassignedAlert(
        channelId: String,
        receiveUnassignedAlert: Boolean
    ): ManagerResponse
    suspend fun updateEnableAutoAssignOnSync(
        channelId: String,
        enableAutoAssignOnSync: Boolean
    ): ManagerResponse
    suspend fun updateAutoAssignCapacity(
        channelId: String,
        managerId: String,
        autoAssignCapacity: Int
    ): ManagerResponse
    suspend fun removeManager(channelId: String, managerId: String)
    suspend fun reinstateManager(channelId: String, managerId: String): ManagerResponse
    suspend fun updateAvatar(channelId: String, avatar: Avatar?): ManagerResponse
    /**
     * Takes the plain name and description together with a String-keyed map of NameDesc entries,
     * all in one call that returns Unit.
     */
    suspend fun updateNameDescription(
        channelId: String,
        name: String,
        description: String,
        nameDescI18nMap: Map<String, NameDesc>
    )
    suspend fun updateProfileVisibility(
        channelId: String,
        showDescriptionToFront: Boolean,
        showMobileNumberToFront: Boolean,
        showEmailToFront: Boolean
    ): ManagerResponse
    suspend fun unassignManager(channelId: String, managerId: String)
    suspend fun updateAssignableChatTypes(
        channelId: String,
        managerId: String,
        assignableUserChatTypes: List<AssignableUserChatType>
    ): ManagerResponse
    /**
     * Sets one custom attribute per call as a String key and String value.
     */
    suspend fun updateCustomAttribute(
        channelId: String,
        key: String,
        value: String
    ): ManagerResponse
}
