/*
 * Describes a log entry for removing an assigned team, naming what triggered the removal. getRefs
 * reports which workflow or task must be loaded. withRef copies the loaded bot or task name into a
 * new instance. getText then formats the removal message with that name or a translated fallback.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType

data class RemoveAssignedTeamLogContent(
    private val triggerType: TriggerType?,
    private val triggerId: String?,
    private val workflowBotName: String?,
    private val taskName: String?,
) : LogContent {

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Workflow and Task triggers use the loaded name, or the fallback until a ref has filled
        // it in; any other or null trigger type takes its subject from the metadata.
        val n = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: Defaults.subjectFallback.translate()
            TriggerType.Task -> taskName ?: Defaults.subjectFallback.translate()
            else -> metadata.escapedName
        }
        // The template names its argument "subject"; it is resolved before formatting.
        return String.format(
            ResUtils2.getFormat(Defaults.logMessages.assignedTeam.removed, arrayOf("subject")),
            n,
        )
    }

    override fun getRefs(): List<CacheKey> {
        // Without a trigger id there is nothing to look up, whatever the trigger type.
        val id = triggerId ?: return emptyList()
        return when (triggerType) {
            TriggerType.Workflow -> listOf(CacheKey.WorkflowKey(id))
            TriggerType.Task -> listOf(CacheKey.TaskKey(id))
            else -> emptyList()
        }
    }

    override val isPinned: Boolean get() {
        return isWorkflow
    }

    override fun withRef(ref: Ref): LogContent {
        // A copy is made only for a ref of the matching kind and the same id: a TaskRef with id
        // "t1" sets taskName only when triggerType is Task and triggerId is "t1", and every other
        // ref returns this instance unchanged.
        if (ref is Ref.WorkflowRef && triggerType == TriggerType.Workflow) {
            if (triggerId == ref.workflow.id) {
                return copy(workflowBotName = ref.workflow.trigger.botName)
            }
        }
        if (ref is Ref.TaskRef && triggerType == TriggerType.Task) {
            if (triggerId == ref.task.id) {
                return copy(taskName = ref.task.name)
            }
        }
        return this
    }

    private val isWorkflow = triggerType == TriggerType.Workflow
}
