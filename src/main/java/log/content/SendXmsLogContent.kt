/*
 * Renders the log line for sending a message from a workflow. triggerType and triggerId are
 * exposed through WorkflowLogContent so the workflow can be looked up, and withWorkflow then
 * returns a copy carrying its name. Until then, getText falls back to the default workflow name.
 */
package log.content

import androidx.compose.runtime.Composable
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow
import app.ui.text.TranslationKeys as AppKey
import app.ui.text.translate
import app.util2.ResUtils2

data class SendXmsLogContent(
    override val triggerType: TriggerType?,
    override val triggerId: String?,
    private val workflowName: String?,
) : WorkflowLogContent {

    private val hidden: Boolean = false

    override val isPinned: Boolean get() = hidden

    override fun withWorkflow(workflow: Workflow): LogContent = copy(workflowName = workflow.name)

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val name = workflowName ?: AppKey.logMessages.defaultWorkflowName.translate()
        return String.format(
            ResUtils2.getFormat(AppKey.logMessages.sendXms, arrayOf("subject")),
            name
        )
    }

}
