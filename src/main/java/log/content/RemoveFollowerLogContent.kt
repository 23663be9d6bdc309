/*
 * Describes a log entry for followers removed by a workflow, a task or an unspecified actor,
 * listing the affected managers. withRef fills in the trigger's display name as the other trigger
 * logs do, withManagerNames swaps in resolved names, and getText joins them into the localized
 * sentence.
 */
package log.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.ir.escape

@Immutable
data class RemoveFollowerLogContent(
    override val managerIds: ImmutableList<String>,
    override val managerNames: ImmutableList<String?>,
    val triggerType: TriggerType?,
    val triggerId: String?,
    val workflowBotName: String?,
    val taskName: String?,
) : MultiManagerLogContent {

    override val isPinned = triggerType == TriggerType.Workflow

    override fun withRef(ref: Ref): LogContent {
        when (ref) {
            is Ref.WorkflowRef -> {
                if (triggerType == TriggerType.Workflow && triggerId == ref.workflow.id) {
                    return copy(workflowBotName = ref.workflow.trigger.botName)
                }
            }
            is Ref.TaskRef -> {
                if (triggerType == TriggerType.Task && triggerId == ref.task.id) {
                    return copy(taskName = ref.task.name)
                }
            }
            else -> {}
        }

        // Refs that don't match the trigger fall through to the MultiManagerLogContent default
        // rather than returning this.
        return super<MultiManagerLogContent>.withRef(ref)
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val subject = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: Defaults.defaultF2p.translate()
            TriggerType.Task -> taskName ?: Defaults.defaultF2p.translate()
            else -> metadata.escapedName
        }

        val text = ResUtils2.getFormat(Defaults.textStrings.removeFollowerLog(), arrayOf("subject", "object"))
        // Each unresolved (null) name becomes the translated default, so no manager is dropped;
        // e.g. ["Ann", null] renders as "Ann, " followed by the default text.
        val names = managerNames.map { it?.escape() ?: Defaults.defaultF2p.translate() }
        return text.format(
            subject,
            names.joinToString(", ")
        )
    }

    override fun withManagerNames(managerNames: ImmutableList<String?>): LogContent {
        return copy(managerNames = managerNames)
    }
}
