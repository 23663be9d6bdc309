/*
 * Declares suspending operator-status calls: reading the status type presets, setting a manager's
 * status with or without a type, and querying managers' statuses in a channel.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.ManagersOperatorStatusesByQueryResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusTypePresetsResponse

interface OperatorStatusDataSource {
    suspend fun getOperatorStatusTypePresets(): OperatorStatusTypePresetsResponse

    suspend fun updateManagerOperatorStatus(
        channelId: String, managerId: String, state: String
    ): OperatorStatusResponse

    suspend fun updateManagerOperatorStatusWithType(
        channelId: String, managerId: String, state: String, type: String
    ): OperatorStatusResponse

    /**
     * Combines a text query with an AndExpression filter; sortFields lists the fields to order by
     * and sortOrder gives the direction.
     */
    suspend fun queryManagersOperatorStatuses(
        channelId: String,
        query: String,
        expression: AndExpression,
        sortFields: List<String>,
        sortOrder: String
    ): ManagersOperatorStatusesByQueryResponse
}
