/*
 * Log entry for managers being invited, where the inviter is a workflow bot, a task or another
 * trigger. Names are filled in by returning copies: withManagerNames sets the invitee names and
 * withRef sets the workflow or task name for the trigger. getText then formats the invite template
 * from whatever has been resolved.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.ir.escape
import kotlinx.collections.immutable.ImmutableList

data class InviteLogContent(
    override val managerIds: ImmutableList<String>,
    override val managerNames: ImmutableList<String?>,
    val workflowBotName: String?,
    val taskName: String?,
    val triggerType: TriggerType?,
    val triggerId: String?
) : MultiManagerLogContent {
    /**
     * Only workflow-triggered invites are pinned.
     */
    override val isPinned: Boolean = triggerType == TriggerType.Workflow

    override fun withManagerNames(managerNames: ImmutableList<String?>): LogContent =
        copy(managerNames = managerNames)

    override fun withRef(ref: Ref): LogContent {
        return when {
            // A ref is applied only when its kind matches triggerType and its id equals triggerId;
            // for example, a TaskRef on a workflow-triggered entry falls through to the default
            // handling.
            ref is Ref.WorkflowRef && triggerType == TriggerType.Workflow && triggerId == ref.workflow.id -> copy(
                workflowBotName = ref.workflow.trigger.botName
            )

            ref is Ref.TaskRef && triggerType == TriggerType.Task && triggerId == ref.task.id -> copy(
                taskName = ref.task.name
            )

            else -> super.withRef(ref)
        }
    }

    @Composable
    override fun getText(metadata: LogMetadata): String = with(metadata) {
        // Other trigger types, including null, use text as the subject.
        val subject = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: translate(Defaults.instance.fallbackName())
            TriggerType.Task -> taskName ?: translate(Defaults.instance.fallbackName())
            else -> escapedName
        }
        // Named "subject"/"object" placeholders of the template become positional format arguments
        val format = ResUtils2.getFormat(Defaults.instance.logs().invite(), arrayOf("subject", "object"))
        // Known invitee names are escaped and unknown ones show the fallback name; for example,
        // ["A", null] joins to "A, " followed by the fallback.
        val objects = managerNames.map { it?.escape() ?: translate(Defaults.instance.fallbackName()) }
        String.format(format, subject, objects.joinToString(", "))
    }
}
