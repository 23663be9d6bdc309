/*
 * Keeps a local store of channel managers in step with a remote manager service, and answers each
 * call from one side or the other. Write operations send a request body or plain arguments to
 * remoteManagerDataSource. They then save the manager carried by the response into
 * localManagerDataSource before returning, so local observers see the server's copy. Reads and
 * Flow observations go only to the local data source and make no network request, so they reflect
 * only what earlier remote calls have saved. A few list calls read remotely without caching
 * anything, and the current manager is found through the account id kept in preferences.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.request_body.UpdateManagerOperatorSettingsRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateMyManagerRequestBody
import com.dordavel.channel.desk.android.model.response.ManagerOperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse

import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.NameDesc
import io.channel.desk.android.domain.model.Role

import app.channel.remote.ManagerDataSource
import app.teamchat.repository.ManagerRepository as LocalManagerDataSource
import app.teamchat.repository.OnlineRepository
import app.teamchat.repository.OperatorStatusRepository

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import java.time.ZoneId

internal class ManagerRepositoryImpl(
    private val localManagerDataSource: LocalManagerDataSource,
    private val remoteManagerDataSource: ManagerDataSource,
    private val localOnlineDataSource: OnlineRepository,
    private val localOperatorStatusDataSource: OperatorStatusRepository,
    private val preferenceRepository: AppPreferences,
) : ManagerRepository {
    /**
     * Saves the manager and its operator status from one response as two concurrent child
     * coroutines. coroutineScope suspends until both saves finish. If either save throws, the
     * other is cancelled and the exception reaches the caller, so enable and disable return only
     * after both are stored.
     */
    private suspend fun insertRemoteManagerOperatorStatusToLocal(response: ManagerOperatorStatusResponse) {
        coroutineScope {
            launch {
                localManagerDataSource.saveManager(response.manager)
            }

            launch {
                localOperatorStatusDataSource.saveOperatorStatus(response.operatorStatus)
            }
        }
    }

    /**
     * A null manager in a response is skipped without touching the local store, so callers can
     * pass response.manager directly.
     */
    private suspend fun insertRemoteManagerToLocal(manager: Manager?) {
        manager?.let {
            localManagerDataSource.saveManager(it)
        }
    }

    /**
     * Always goes to the network; the fetched manager, when present, is cached before being
     * returned, so a later fetchManager(managerId) can find it locally.
     */
    override suspend fun getManager(
        channelId: String,
        managerId: String,
    ): Manager? =
        remoteManagerDataSource.getManager(channelId, managerId).manager.also { manager ->
            insertRemoteManagerToLocal(manager)
        }

    /**
     * Asks the remote source for this manager's operator status and stores the returned manager
     * and status locally through the concurrent save; nothing is returned to the caller.
     */
    override suspend fun unassignManager(
        channelId: String,
        managerId: String,
    ) {
        insertRemoteManagerOperatorStatusToLocal(
            remoteManagerDataSource.getOperatorStatus(channelId, managerId),
        )
    }

    /**
     * Wraps the list in an operator-settings body addressed by managerId, so it targets that
     * manager rather than the caller's own settings. The updated manager is cached and the whole
     * response is returned. An empty list is sent as is.
     */
    override suspend fun updateAssignableChatTypes(
        channelId: String,
        managerId: String,
        assignableUserChatTypes: List<AssignableUserChatType>,
    ): ManagerResponse {
        val requestBody =
            UpdateManagerOperatorSettingsRequestBody.AssignableUserChatTypes(
                assignableUserChatTypes,
            )
        val response = remoteManagerDataSource.updateOperatorSettings(
            channelId,
            managerId,
            requestBody
        )
        insertRemoteManagerToLocal(response.manager)
        return response
    }

    /**
     * Reads only the local cache; no network request is made for ids that were never saved by an
     * earlier remote call.
     */
    override suspend fun getManagersByIds(managerIds: List<String>): List<Manager> =
        localManagerDataSource.fetchManagers(managerIds)

    /**
     * Fetches the manager profile from the remote source and caches the manager it carries, then
     * returns the full response.
     */
    override suspend fun reinstateManager(
        channelId: String,
        managerId: String,
    ): ManagerResponse =
        remoteManagerDataSource.getManagerProfile(channelId, managerId).also { manager ->
            insertRemoteManagerToLocal(manager.manager)
        }

    override fun observeManagers(
        channelId: String,
        includeDeleted: Boolean,
    ): Flow<List<Manager>> = localManagerDataSource.observeManagers(channelId, includeDeleted)

    /**
     * Returns the remote list without caching it, unlike getManagers, which saves every page it
     * loads.
     */
    override suspend fun fetchManagers(channelId: String): List<Manager> =
        remoteManagerDataSource.getManagers(channelId).managers

    /**
     * Local lookup by account id; fetchManagerByAccount below is the same query with
     * includeDeleted fixed to false.
     */
    override suspend fun getManagerByAccount(
        channelId: String,
        accountId: String,
        includeDeleted: Boolean,
    ): Manager? = localManagerDataSource.fetchManager(channelId, accountId, includeDeleted)


    override fun observeManagersByIds(managerIds: List<String>): Flow<List<Manager>> =
        localManagerDataSource.observeManagersByIds(managerIds)

    override fun observeManagerByAccount(
        channelId: String,
        accountId: String,
        includeDeleted: Boolean,
    ): Flow<Manager?> = localManagerDataSource.observeManager(channelId, accountId, includeDeleted)

    override suspend fun getManagersWithDeleted(
        channelId: String,
        includeDeleted: Boolean,
    ): List<Manager> = localManagerDataSource.fetchManagersByChannel(channelId, includeDeleted)

    override suspend fun getManagerList(channelId: String, includeDeleted: Boolean): List<Manager> =
        getManagersWithDeleted(channelId, includeDeleted)

    override fun observeManager(managerId: String): Flow<Manager?> =
        localManagerDataSource.observeManagerById(managerId)

    override suspend fun removeManager(
        channelId: String,
        managerId: String,
    ) {
        insertRemoteManagerOperatorStatusToLocal(
            remoteManagerDataSource.getManagerOperatorStatus(
                channelId,
                managerId,
            ),
        )
    }

    /**
     * Fetches the channel's current manager from the remote side and caches it; the caller gets
     * nothing back and reads the result through the local Flows.
     */
    override suspend fun syncManagers(channelId: String) {
        remoteManagerDataSource.getCurrentManager(channelId).let { response ->
            insertRemoteManagerToLocal(response.manager)
        }
    }

    /**
     * The flag is wrapped in its own request-body subtype and sent through updateMyManager for the
     * signed-in manager; the returned manager is cached before the response is handed back.
     */
    override suspend fun updateChatAutoAssign(
        channelId: String,
        isEnable: Boolean,
    ): ManagerResponse {
        val requestBody = UpdateMyManagerRequestBody.MobileInboxMeetAlert(isEnable)
        return remoteManagerDataSource.updateMyManager(channelId, requestBody).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    /**
     * Any of the clear-after, clear-at and zone values may be null and are passed through
     * unchanged. The response's manager is cached, but the response itself is dropped, so callers
     * see the change only through local reads.
     */
    override suspend fun setDoNotDisturb(
        channelId: String,
        doNotDisturbClearAfter: String,
        doNotDisturbClearAt: Long?,
        timeZoneId: ZoneId,
    ) {
        remoteManagerDataSource.updateDoNotDisturb(
            channelId,
            doNotDisturbClearAfter,
            doNotDisturbClearAt,
            timeZoneId,
            ).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    override suspend fun updateReceiveUnassignedAlert(
        channelId: String,
        receiveUnassignedAlert: Boolean
    ): ManagerResponse {
        val requestBody =
            UpdateMyManagerRequestBody.ReceiveUnassignedAlert(receiveUnassignedAlert)
        return remoteManagerDataSource.updateMyManager(channelId, requestBody).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    override suspend fun fetchManagerByAccount(
        channelId: String,
        accountId: String,
    ): Manager? = localManagerDataSource.fetchManager(channelId, accountId, false)

    override suspend fun fetchManager(managerId: String): Manager? =
        localManagerDataSource.fetchManagerById(managerId)


    /**
     * All three visibility flags are sent together, so each call sets every one of them, not just
     * the one that changed.
     */
    override suspend fun updateProfileVisibility(
        channelId: String,
        showDescriptionToFront: Boolean,
        showMobileNumberToFront: Boolean,
        showEmailToFront: Boolean,
    ): ManagerResponse =
        remoteManagerDataSource.updateManagerDisplaySettings(
            channelId,
            showDescriptionToFront,
            showMobileNumberToFront,
            showEmailToFront,
        ).also {
            insertRemoteManagerToLocal(it.manager)
        }

    /**
     * getAccountId is read once, when the Flow is built, so a later account change does not
     * redirect a Flow that was already returned.
     */
    override fun observeCurrentManager(channelId: String): Flow<Manager?> =
        preferenceRepository.getAccountId().let {
            // A missing account id becomes an empty string so that a Flow is always returned;
            // fetchCurrentManager instead returns null without querying at all.
            localManagerDataSource.observeManager(channelId, it.orEmpty(), false)
        }

    override suspend fun updateNameDescription(
        channelId: String,
        name: String,
        description: String,
        nameDescI18nMap: Map<String, NameDesc>,
    ) {
        // The profile update returns nothing; only the cached manager reflects the new name,
        // description and translations.
        remoteManagerDataSource.updateManagerInfo(channelId, name, description, nameDescI18nMap).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    /**
     * Returns null when preferences hold no account id; otherwise deleted managers are excluded
     * from the lookup.
     */
    override suspend fun fetchCurrentManager(channelId: String): Manager? =
        preferenceRepository.getAccountId()?.let {
            localManagerDataSource.fetchManager(channelId, it, false)
        }

    /**
     * since is passed to the remote source as the searchAfter cursor, and limit bounds the page
     * size. For example, limit 20 with the cursor from the previous page asks for the next 20
     * managers.
     */
    override suspend fun getManagers(
        channelId: String,
        limit: Int,
        since: String?,
    ): ManagersResponse =
        remoteManagerDataSource.getManagerPage(
            channelId = channelId,
            limit = limit,
            since = since.orEmpty(),
        ).also {
            // Managers are saved before operator statuses, one after the other; if the first save
            // throws, the statuses are not saved and the response is not returned.
            localManagerDataSource.saveManagers(it.managers)
            localOperatorStatusDataSource.saveOperatorStatuses(it.operatorStatuses)
        }

    override suspend fun updateReceiveMissedChatAlert(
        channelId: String,
        receiveMissedChatAlert: Boolean
    ): ManagerResponse {
        val requestBody =
            UpdateMyManagerRequestBody.ReceiveMissedChatAlert(
                receiveMissedChatAlert,
            )
        return remoteManagerDataSource.updateMyManager(channelId, requestBody).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    override suspend fun updateAvatar(
        channelId: String,
        avatar: Avatar?
    ): ManagerResponse {
        return remoteManagerDataSource.updateAvatar(channelId, avatar).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    /**
     * Same steps as the other toggles: build the body, send it with updateMyManager, cache the
     * returned manager.
     */
    override suspend fun updateReceiveMobilePushWhenOnline(
        channelId: String,
        receiveMobilePushWhenOnline: Boolean
    ): ManagerResponse {
        return UpdateMyManagerRequestBody
            .ReceiveMobilePushWhenOnline(
                receiveMobilePushWhenOnline,
            ).let {
                remoteManagerDataSource.updateMyManager(channelId, it)
            }.also {
                insertRemoteManagerToLocal(it.manager)
            }
    }

    /**
     * Generic field update: key and value go to updateManagerField exactly as given, with no check
     * here on which keys are accepted.
     */
    override suspend fun updateCustomAttribute(
        channelId: String,
        key: String,
        value: String
    ): ManagerResponse {
        return remoteManagerDataSource.updateManagerField(channelId, key, value).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    override suspend fun updateEnableAutoAssignOnSync(
        channelId: String,
        enableAutoAssignOnSync: Boolean
    ): ManagerResponse {
        return UpdateMyManagerRequestBody
            .EnableAutoAssignOnSync(
                enableAutoAssignOnSync
            ).let {
                remoteManagerDataSource.updateMyManager(channelId, it)
            }.also {
                insertRemoteManagerToLocal(it.manager)
            }
    }

    /**
     * Changes the role of the manager named by managerId, not necessarily the caller, and caches
     * the manager from the response.
     */
    override suspend fun updateRole(
        channelId: String,
        managerId: String,
        newRole: Role
    ): ManagerResponse {
        return remoteManagerDataSource.updateRole(channelId, managerId, newRole).also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    override suspend fun updateWatchEnabled(
        channelId: String,
        isEnable: Boolean
    ): ManagerResponse {
        return UpdateMyManagerRequestBody.PcInboxMeetAlert(isEnable).let {
            remoteManagerDataSource.updateMyManager(channelId, it)
        }.also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    override suspend fun updateAutoAwayEnabled(
        channelId: String,
        isEnable: Boolean
    ): ManagerResponse {
        return UpdateMyManagerRequestBody.LandlinePhoneInboxMeetAlert(isEnable).let {
            remoteManagerDataSource.updateMyManager(channelId, it)
        }.also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    override suspend fun updateMobilePushEnabled(
        channelId: String,
        isEnable: Boolean
    ): ManagerResponse {
        return UpdateMyManagerRequestBody.MobileTeamChatMeetAlert(isEnable).let {
            remoteManagerDataSource.updateMyManager(channelId, it)
        }.also {
            insertRemoteManagerToLocal(it.manager)
        }
    }

    /**
     * Uses the operator-settings endpoint with managerId, like
     * updateManagerAssignableUserChatTypes, rather than updateMyManager. The capacity is sent
     * without any range check here.
     */
    override suspend fun updateAutoAssignCapacity(
        channelId: String,
        managerId: String,
        autoAssignCapacity: Int
    ): ManagerResponse {
        return UpdateManagerOperatorSettingsRequestBody
            .AutoAssignCapacity(
                autoAssignCapacity
            ).let {
                remoteManagerDataSource.updateOperatorSettings(channelId, managerId, it)
            }.also {
                insertRemoteManagerToLocal(it.manager)
            }
    }

    override suspend fun updateSoundEnabled(
        channelId: String,
        isEnable: Boolean
    ): ManagerResponse {
        return UpdateMyManagerRequestBody
            .PcTeamChatMeetAlert(
                isEnable
            ).let {
                remoteManagerDataSource.updateMyManager(channelId, it)
            }.also {
                insertRemoteManagerToLocal(it.manager)
            }
    }

    /**
     * Like getOperatedManagers, this reads a manager list remotely and writes nothing to the local
     * store, so local Flows do not see these results.
     */
    override suspend fun fetchActiveManagers(
        channelId: String,
    ): List<Manager> {
        return remoteManagerDataSource.getManagerList(channelId).managers
    }
}
