/*
 * Describes a log entry for an assignee removed by a workflow, a task or an unspecified actor, and
 * renders it as a localized sentence. getRefs names the cached workflow or task to load, withRef
 * copies in its display name once it matches the trigger, and getText uses that name as the
 * subject.
 */
package log.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType

@Immutable
data class RemoveAssigneeLogContent(
    val triggerType: TriggerType?,
    val triggerId: String?,
    val workflowBotName: String?,
    val taskName: String?,
) : LogContent {

    override val isPinned = triggerType == TriggerType.Workflow

    override fun withRef(ref: Ref): LogContent {
        when (ref) {
            is Ref.WorkflowRef -> {
                // Both type and id must match, so a workflow ref whose id equals a task trigger's
                // id is ignored.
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

        return this
    }

    override fun getRefs(): List<CacheKey> {
        // A null triggerId requests nothing, even when triggerType is set.
        val id = triggerId ?: return emptyList()

        return when (triggerType) {
            TriggerType.Workflow -> listOf(CacheKey.WorkflowKey(id))
            TriggerType.Task -> listOf(CacheKey.TaskKey(id))
            else -> emptyList()
        }
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val subject = when (triggerType) {
            // Until the ref resolves, the name is null and the translated default is shown; with
            // no trigger type the metadata text becomes the subject.
            TriggerType.Workflow -> workflowBotName ?: Defaults.defaultF2p.translate()
            TriggerType.Task -> taskName ?: Defaults.defaultF2p.translate()
            else -> metadata.escapedName
        }
        return ResUtils2.getFormat(Defaults.textStrings.removeAssigneeLog(), arrayOf("subject"))
            .format(subject)
    }
}
