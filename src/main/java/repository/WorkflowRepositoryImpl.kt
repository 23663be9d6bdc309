/*
 * Implements WorkflowRepository by delegating each call to the remote WorkflowDataSource and
 * returning only the payload field of its response object; this class keeps no state of its own.
 */
package repository

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.TriggersBundle
import io.channel.desk.android.domain.model.Workflow
import app.channel.remote.WorkflowDataSource

class WorkflowRepositoryImpl(private val remoteWorkflowDataSource: WorkflowDataSource) :
    WorkflowRepository {
    override suspend fun getWorkflow2(channelId: String, workflowId: String): Workflow {
        return remoteWorkflowDataSource.getWorkflow(
            channelId = channelId, workflowId = workflowId
        ).workflow
    }

    override suspend fun searchTriggersBundles(
        channelId: String,
        query: String,
        expression: AndExpression,
        limit: Int,
        sortField: String,
        sortOrder: String
    ): List<TriggersBundle> {
        // Arguments are passed by position, so their order must match the data source's parameter
        // order; nullable filters and sort values pass through unchanged, including null.
        return remoteWorkflowDataSource.searchWorkflowTriggerBundlers(
            channelId,
            query,
            expression,
            limit,
            sortField,
            sortOrder
        ).triggersBundle
    }
}
