/*
 * Log content for a workflow that ended. Ref lookup and ref handling come from the
 * WorkflowLogContent defaults over triggerType and triggerId, and withWorkflow returns a copy that
 * holds the workflow's name. getText formats the endWorkflow string with that name as its subject.
 */
package log.content

import androidx.compose.runtime.Composable
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2

data class EndWorkflowLogContent(
    override val triggerType: TriggerType?,
    override val triggerId: String?,
    private val workflowName: String?,
    val reasonCode: String?,
) : WorkflowLogContent {
    override fun withRef(ref: Ref): LogContent {
        return super.withRef(ref)
    }

    override fun getRefs(): List<CacheKey> {
        return super.getRefs()
    }

    override fun withWorkflow(workflow: Workflow): LogContent {
        return copy(workflowName = workflow.name)
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Until withWorkflow supplies a name, the subject is the translated unknown-workflow
        // string.
        val workflow = workflowName ?: translate(Defaults.logStrings.unknownWorkflow)
        return ResUtils2.composeStringWithTags(Defaults.logStrings.endWorkflow, "subject").format(workflow)
    }

    override val isPinned = false
}
