/*
 * Finds the modular workflows that can be triggered in one user chat, narrowed by a search
 * keyword. It loads the chat, fetches the channel's primitive medium pairs and app mediums in
 * parallel, and matches the chat's medium key against both to pick a medium type and id. From
 * these it builds a filter expression and searches trigger bundles. The result is the workflow
 * list of the first bundle whose trigger type is modular.
 */
package app.workflow

import com.dordavel.channel.desk.android.enumerate.BooleanOperator
import com.dordavel.channel.desk.android.enumerate.ListOperator
import com.dordavel.channel.desk.android.enumerate.StringOperator
import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.api.LeafExpression
import com.dordavel.channel.desk.android.model.api.OrExpression
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.Workflow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import repository.MediumRepository
import repository.UserChatRepository
import repository.WorkflowRepository

class QueryWorkflowsByTriggerUseCase(
    private val userChatRepository: UserChatRepository,
    private val workflowRepository: WorkflowRepository,
    private val mediumRepository: MediumRepository,
) {

    /**
     * Each condition sits alone in its own OR, and the AND joins all three. The medium map is
     * checked with ContainsAll against workflow.trigger.targetMediums.
     */
    private fun buildTriggerExpression(triggerMedium: Map<String, String?>) = AndExpression(
        listOf(
            OrExpression(
                listOf(
                    LeafExpression(
                        listOf("modular"),
                        StringOperator.Equal,
                        DataType.String,
                        "workflow.triggerType",
                    )
                )
            ),
            OrExpression(
                listOf(
                    LeafExpression(
                        listOf(true),
                        BooleanOperator.Equal,
                        DataType.Boolean,
                        "workflow.trigger.triggerInChat",
                    )
                )
            ),
            OrExpression(
                listOf(
                    LeafExpression(
                        listOf(triggerMedium),
                        ListOperator.ContainsAll,
                        DataType.List,
                        "workflow.trigger.targetMediums",
                    )
                )
            ),
        )
    )

    suspend fun queryWorkflowsByTrigger(channelId: String, chatId: String, keyword: String): List<Workflow> {
        val userChat = userChatRepository.fetchUserChat(channelId, chatId)
        // coroutineScope returns only after both async fetches finish. If either one fails, the
        // other is cancelled and the failure is rethrown.
        val (primitiveMediums, appMediums) = coroutineScope {
            val primitiveMediumPairs = async { mediumRepository.fetchMediaMap(channelId) }
            val appMediums = async { mediumRepository.fetchMediaList(channelId, "userChat") }
            primitiveMediumPairs.await() to appMediums.await()
        }
        // When userChat is null, both lookups compare against null, so only a medium with a null
        // mediumKey could match. A primitive match takes priority over an app match.
        val primitiveMedium = primitiveMediums.values.find { it.mediumKey == userChat?.mediumKey }
        val appMedium = appMediums.find { it.mediumKey == userChat?.mediumKey }
        // Native is only the fallback when no medium matches at all
        val mediumType = primitiveMedium?.mediumType ?: if (appMedium != null) appMedium.mediumType else MediumType.Native

        // For example, when no medium matches, mediumType becomes the serial name of Native, or
        // "_Unknown" if serialNameOrNull returns null, and mediumId is null.
        val triggerMedium = mapOf(
            "mediumType" to (mediumType.serialNameOrNull() ?: "_Unknown"),
            "mediumId" to (primitiveMedium?.mediumId ?: appMedium?.mediumId),
        )
        val expression = buildTriggerExpression(triggerMedium)
        // At most 200 bundles are requested, sorted by name in ascending order. If no bundle has
        // the modular trigger type, the result is an empty immutable list.
        return workflowRepository.searchTriggersBundles(
            channelId = channelId,
            query = keyword,
            expression = expression,
            limit = 200,
            sortField = "name",
            sortOrder = "asc"
        ).find {
            it.triggerType == "modular"
        }?.workflows.orEmpty().toImmutableList()
    }
}
