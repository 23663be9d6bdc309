/*
 * Joins a remote operator-status service with a local store. Reads and observations come only from
 * the local store. Writes call the remote side first and then save the returned statuses locally,
 * so observers of the local store see the changes through that save. The preset refresh has to run
 * before preset reads can return fresh data.
 */
package repository

import app.teamchat.repository.OperatorStatusRepository as LocalOperatorStatusDataSource
import app.channel.remote.OperatorStatusDataSource
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.ManagersOperatorStatusesByQueryResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusResponse
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.coroutines.flow.Flow

internal class OperatorStatusRepositoryImpl(
    private val remoteOperatorStatusDataSource: OperatorStatusDataSource,
    private val localOperatorStatusDataSource: LocalOperatorStatusDataSource
): OperatorStatusRepository {
    /**
     * Stored statuses are cleared before the remote fetch. If that fetch throws, the clear has
     * already happened and no presets are saved.
     */
    override suspend fun refreshOperatorStatuses() {
        localOperatorStatusDataSource.clearOperatorStatuses()

        val remoteResponse = remoteOperatorStatusDataSource.getOperatorStatusTypePresets()
        localOperatorStatusDataSource.saveOperatorStatusTypePresets(remoteResponse.presets)
    }

    /**
     * Reads only the local store, and no remote fetch is made when the id is absent there.
     */
    override suspend fun getOperatorStatusById(operatorStatusId: String): OperatorStatus? {
        return localOperatorStatusDataSource.fetchOperatorStatus(operatorStatusId)
    }

    override fun observeManagerOperatorStatus(managerId: String): Flow<OperatorStatus?> {
        return localOperatorStatusDataSource.observeOperatorStatusByManager(
            managerId = managerId
        )
    }

    /**
     * Returns whatever getNewOperatorStatusTypePresets last saved, because this method never
     * contacts the remote source.
     */
    override suspend fun getOperatorStatusTypePresets(): List<OperatorStatusTypePreset> {
        return localOperatorStatusDataSource.fetchOperatorStatusTypePresets()
    }

    override fun observeOperatorStatuses(
        channelId: String
    ): Flow<List<OperatorStatus>> {
        return localOperatorStatusDataSource.observeOperatorStatuses(channelId)
    }

    override fun observeOperatorStatusesByIds(
        operatorStatusIds: List<String>
    ): Flow<List<OperatorStatus>> {
        return localOperatorStatusDataSource.observeOperatorStatusesByIds(operatorStatusIds)
    }

    override suspend fun getOperatorStatuses(channelId: String): List<OperatorStatus> {
        return localOperatorStatusDataSource.fetchOperatorStatuses(
            channelId = channelId
        )
    }

    override suspend fun getManagerOperatorStatus(managerId: String): OperatorStatus? {
        return localOperatorStatusDataSource.fetchOperatorStatusByManager(
            managerId = managerId
        )
    }

    /**
     * The remote call comes first, so a failure throws before anything is saved locally. On
     * success the response's status is saved and the whole response is also returned to the
     * caller.
     */
    override suspend fun updateOperatorStatus(
        channelId: String,
        managerId: String,
        state: String
    ): OperatorStatusResponse {
        val response = remoteOperatorStatusDataSource.updateManagerOperatorStatus(
            channelId = channelId,
            managerId = managerId,
            state = state
        )

        localOperatorStatusDataSource.saveOperatorStatus(response.status)

        return response
    }

    /**
     * Follows the same write-then-save order as the overload above, but sends the status type
     * together with the state through a separate remote method.
     */
    override suspend fun updateOperatorStatusByType(
        channelId: String,
        managerId: String,
        state: String,
        type: String
    ): OperatorStatusResponse {
        val response = remoteOperatorStatusDataSource.updateManagerOperatorStatusWithType(
            channelId = channelId,
            managerId = managerId,
            state = state,
            type = type
        )

        localOperatorStatusDataSource.saveOperatorStatus(response.status)

        return response
    }

    /**
     * The returned statuses are saved locally in one batch, so flows that observe the local store
     * pick them up. The nullable query, expression and sortFields are passed through as given.
     */
    override suspend fun searchManagerOperatorStatuses(
        channelId: String,
        query: String,
        expression: AndExpression,
        sortFields: List<String>,
        sortOrder: String
    ): ManagersOperatorStatusesByQueryResponse {
        val response = remoteOperatorStatusDataSource.queryManagersOperatorStatuses(
            channelId = channelId,
            query = query,
            expression = expression,
            sortFields = sortFields,
            sortOrder = sortOrder
        )

        localOperatorStatusDataSource.saveOperatorStatuses(response.operatorStatuses)

        return response
    }
}
