/*
 * Implements OperatorStatusDataSource over DeskApi. Both status updates go to the same
 * updateManagerOperatorStatus call and differ only in the body: the plain update leaves
 * operatorStatusTypeId null, and the typed one fills it. The query method wraps its filter and
 * sort settings into one request body.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.request_body.QueryManagersOperatorStatusesRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateManagerOperatorStatusRequestBody
import com.dordavel.channel.desk.android.model.response.ManagersOperatorStatusesByQueryResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusTypePresetsResponse

class OperatorStatusDataSourceImpl(
    private val channelApi: DeskApi
) : OperatorStatusDataSource {

    override suspend fun getOperatorStatusTypePresets(): OperatorStatusTypePresetsResponse {
        return channelApi.getOperatorStatusTypes()
    }

    override suspend fun updateManagerOperatorStatus(
        channelId: String,
        managerId: String,
        state: String
    ): OperatorStatusResponse {
        // Sends only the status, with operatorStatusTypeId set to null; to send a type id as well,
        // use updateManagerOperatorStatusWithType.
        return channelApi.updateManagerOperatorStatus(
            channelId = channelId,
            managerId = managerId,
            body = UpdateManagerOperatorStatusRequestBody(
                status = state,
                operatorStatusTypeId = null,
            ),
        )
    }

    override suspend fun updateManagerOperatorStatusWithType(
        channelId: String,
        managerId: String,
        state: String,
        type: String,
    ): OperatorStatusResponse {
        // The type parameter goes into operatorStatusTypeId, alongside the status.
        return channelApi.updateManagerOperatorStatus(
            channelId = channelId,
            managerId = managerId,
            body = UpdateManagerOperatorStatusRequestBody(
                status = state,
                operatorStatusTypeId = type,
            ),
        )
    }

    override suspend fun queryManagersOperatorStatuses(
        channelId: String,
        query: String,
        expression: AndExpression,
        sortFields: List<String>,
        sortOrder: String
    ): ManagersOperatorStatusesByQueryResponse {
        // The parameters are renamed into body fields: expression becomes searchCriteria,
        // sortFields becomes sort and sortOrder becomes sortDirection. The channel id stays a
        // separate argument of the call.
        return channelApi.queryManagersOperatorStatuses(
            channelId = channelId,
            body = QueryManagersOperatorStatusesRequestBody(
                query = query,
                searchCriteria = expression,
                sort = sortFields,
                sortDirection = sortOrder
            )
        )
    }

}
