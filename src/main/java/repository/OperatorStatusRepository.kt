/*
 * Declares operator-status access: a refresh call, one-shot suspend getters, and Flow observers
 * keyed by channel, by ids or by manager. Updates return the server response type, and a
 * query-based search covers managers. Lookups by manager or by id return a nullable status, so
 * callers must handle a missing one.
 */
package repository

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.ManagersOperatorStatusesByQueryResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusResponse
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.coroutines.flow.Flow

interface OperatorStatusRepository {
    /**
     * Takes no channel, unlike the per-channel getters.
     */
    suspend fun refreshOperatorStatuses()

    suspend fun getOperatorStatuses(channelId: String): List<OperatorStatus>

    /**
     * Flow counterpart of getOperatorStatuses for the same channel.
     */
    fun observeOperatorStatuses(channelId: String): Flow<List<OperatorStatus>>

    fun observeOperatorStatusesByIds(operatorStatusIds: List<String>): Flow<List<OperatorStatus>>

    fun observeManagerOperatorStatus(managerId: String): Flow<OperatorStatus?>

    suspend fun getManagerOperatorStatus(managerId: String): OperatorStatus?

    suspend fun updateOperatorStatus(
        channelId: String,
        managerId: String,
        state: String
    ): OperatorStatusResponse

    /**
     * Same as updateOperatorStatus plus a type string. Both return OperatorStatusResponse rather
     * than the domain OperatorStatus.
     */
    suspend fun updateOperatorStatusByType(
        channelId: String,
        managerId: String,
        state: String,
        type: String
    ): OperatorStatusResponse

    suspend fun getOperatorStatusById(operatorStatusId: String): OperatorStatus?

    suspend fun getOperatorStatusTypePresets(): List<OperatorStatusTypePreset>

    /**
     * Combines a text query with an AndExpression filter, and its sort fields share a single
     * sortOrder string.
     */
    suspend fun searchManagerOperatorStatuses(
        channelId: String,
        query: String,
        expression: AndExpression,
        sortFields: List<String>,
        sortOrder: String
    ): ManagersOperatorStatusesByQueryResponse
}
