/*
 * The log line for a priority change made by a workflow or task: the workflow's name (the default
 * workflow name until withWorkflow fills it in) as subject and the new priority as object.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow

data class UpdatePriorityLogContent(
    override val triggerType: TriggerType?,
    override val triggerId: String?,
    val priority: String?,
    val workflowName: String? = null,
) : WorkflowLogContent {

    override val isPinned: Boolean get() = false

    override fun withWorkflow(workflow: Workflow) = copy(workflowName = workflow.name)

    @Composable
    override fun getText(metadata: LogMetadata): String = String.format(
        ResUtils2.composeStringWithTags(Defaults.logMessages.updatePriority, "subject", "object"),
        workflowName ?: translate(Defaults.log.defaultWorkflowName),
        priority.orEmpty(),
    )
}
