/*
 * Searches a channel's trigger bundles by text query, filtered on workflow.state with the values
 * active and stopped. Both values go into a single Equal leaf, wrapped in one OR inside one AND.
 * Results are sorted by updatedAt, newest first, and capped at 200.
 */
package app.workflow

import com.dordavel.channel.desk.android.enumerate.StringOperator
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.LeafExpression
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.response.TriggersBundle
import io.channel.desk.android.domain.enumerate.DataType
import repository.WorkflowRepository

class WorkflowTriggersQuery(
    private val workflowRepository: WorkflowRepository,
) {

    /**
     * Returns the repository's list as is, with no further filtering or reordering.
     */
    suspend fun fetchTriggersBy(channelId: String, query: String): List<TriggersBundle> =
        workflowRepository.searchTriggersBundles(
            channelId = channelId,
            query = query,
            expression = AndExpression(
                listOf(
                    OrExpression(
                        listOf(
                            LeafExpression(
                                listOf("active", "stopped"),
                                StringOperator.Equal,
                                DataType.String,
                                "workflow.state",
                            )
                        )
                    )
                )
            ),
            limit = 200,
            sortField = "updatedAt",
            sortOrder = "desc",
        )
}
