/*
 * Declares suspend calls that load one workflow by id and search a channel's trigger bundles by
 * query and AND expression, with a limit and sort settings.
 */
package repository

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.response.TriggersBundle
import io.channel.desk.android.domain.model.Workflow

interface WorkflowRepository {
    suspend fun getWorkflow2(channelId: String, workflowId: String): Workflow

    suspend fun searchTriggersBundles(
        channelId: String,
        query: String,
        expression: AndExpression,
        limit: Int,
        sortField: String,
        sortOrder: String
    ): List<TriggersBundle>
}
