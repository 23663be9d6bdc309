/*
 * Forwards workflow reads to DeskApi. getWorkflow fetches one workflow by id, and
 * searchWorkflowTriggerBundlers queries trigger bundlers. Both return the API response object
 * whole, without unwrapping it.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.request_body.QueryWorkflowsByTriggerRequestBody
import com.dordavel.channel.desk.android.model.response.WorkflowResponse
import com.dordavel.channel.desk.android.model.response.WorkflowTriggerBundlerResponse

internal class RemoteWorkflowDataSourceImpl(private val channelApi: DeskApi) :
    WorkflowDataSource {
    override suspend fun getWorkflow(
        channelId: String,
        workflowId: String,
    ): WorkflowResponse {
        return channelApi.getWorkflow(channelId, workflowId)
    }

    override suspend fun searchWorkflowTriggerBundlers(
        channelId: String,
        query: String,
        expression: AndExpression,
        limit: Int,
        sortField: String,
        sortOrder: String
    ): WorkflowTriggerBundlerResponse {
        // sortField is sent as sortKey and the single AndExpression as expressions. Query, limit
        // and sortOrder pass through unchanged.
        val requestBody = QueryWorkflowsByTriggerRequestBody(
            query = query,
            expressions = expression,
            limit = limit,
            sortKey = sortField,
            sortOrder = sortOrder,
        )
        return channelApi.queryWorkflowTriggers(channelId, requestBody)
    }
}
