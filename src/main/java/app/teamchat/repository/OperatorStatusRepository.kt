/*
 * Declares operator status storage: statuses are read or observed per channel, by id, by a list of
 * ids, or by manager, and are replaced in bulk, updated singly, or cleared with no arguments.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.coroutines.flow.Flow

interface OperatorStatusRepository {
    suspend fun saveOperatorStatuses(operatorStatuses: List<OperatorStatus>)

    suspend fun fetchOperatorStatus(operatorStatusId: String): OperatorStatus?

    fun observeOperatorStatusByManager(managerId: String): Flow<OperatorStatus?>

    /**
     * Status type presets are kept apart from statuses, read and saved as a whole list with no
     * channel id.
     */
    suspend fun fetchOperatorStatusTypePresets(): List<OperatorStatusTypePreset>

    fun observeOperatorStatuses(channelId: String): Flow<List<OperatorStatus>>

    fun observeOperatorStatusesByIds(operatorStatusIds: List<String>): Flow<List<OperatorStatus>>

    suspend fun fetchOperatorStatuses(channelId: String): List<OperatorStatus>

    suspend fun fetchOperatorStatusByManager(managerId: String): OperatorStatus?

    suspend fun clearOperatorStatuses()

    suspend fun saveOperatorStatus(operatorStatus: OperatorStatus)

    suspend fun saveOperatorStatusTypePresets(operatorStatusTypePresets: List<OperatorStatusTypePreset>)
}
