/*
 * Builds the call-history log text for a workflow that tried to connect a call. The text names the
 * workflow, or uses a translated default name when none is set.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow

data class TryConnectCallWorkflowLogContent(
    override val triggerType: TriggerType?,
    override val triggerId: String?,
    val workflowName: String?,
) : WorkflowLogContent {

    /**
     * Pinning follows the private isTranslated flag, which starts false. A data class copy does
     * not carry body properties over, so copies from withWorkflow start false as well.
     */
    override val isPinned: Boolean get() = isTranslated

    override fun withWorkflow(workflow: Workflow) = copy(workflowName = workflow.name)

    private var isTranslated: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {

        val subject = String.format(
            ResUtils2.composeStringWithTags(Defaults.call.history.workflow.tryConnect, "subject"),
            workflowName ?: translate(Defaults.log.defaultWorkflowName)
        )

        return subject
    }
}
