/*
 * Renders the log line for a started workflow by placing the workflow name into the tagged subject
 * slot of a translated template. As a WorkflowTrigger it also carries the trigger type and id, and
 * withWorkflow returns a new copy that holds the resolved workflow's name.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as T
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow

data class StartWorkflowLogContent(
    override val triggerType: TriggerType?,
    override val triggerId: String?,
    private val workflowName: String?
) : WorkflowLogContent {

    /**
     * Always shown, unlike LogItem, which is always hidden.
     */
    override val isPinned: Boolean = false

    // Falls back to the "deleted workflow" label when the workflow name is not known.
    @Composable
    override fun getText(metadata: LogMetadata): String = String.format(
        ResUtils2.composeStringWithTags(T.logs.startedWorkflow(), *arrayOf("subject")),
        workflowName ?: translate(T.logs.deletedWorkflow())
    )

    override fun withWorkflow(workflow: Workflow): LogContent = copy(workflowName = workflow.name)

}
