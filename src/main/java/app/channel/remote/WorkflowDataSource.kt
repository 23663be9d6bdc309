/*
 * Declares workflow reads for a channel: fetching one workflow by id, and searching trigger
 * bundlers with a text query, an AndExpression filter, a result limit, and a sort field and
 * direction.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.WorkflowResponse
import com.dordavel.channel.desk.android.model.response.WorkflowTriggerBundlerResponse

interface WorkflowDataSource {
    suspend fun getWorkflow(
        channelId: String,
        workflowId: String
    ): WorkflowResponse

    suspend fun searchWorkflowTriggerBundlers(
        channelId: String,
        query: String,
        expression: AndExpression,
        limit: Int,
        sortField: String,
        sortOrder: String
    ): WorkflowTriggerBundlerResponse
}
