/*
 * Describes a log entry where tags were removed, either by a workflow or task trigger or by the
 * log's subject. The trigger's display name starts out unknown. refs names the cache key to look
 * up, withRef copies in the resolved bot or task name, and getText renders the template with that
 * name and the tags.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.ir.escape
import kotlinx.collections.immutable.ImmutableList

data class RemoveTagsLogContent(
    val triggerType: TriggerType?,
    val triggerId: String?,
    val workflowBotName: String?,
    val taskName: String?,
    val tags: ImmutableList<String>
) : LogContent {
    /**
     * Only workflow-triggered entries are pinned.
     */
    override val isPinned: Boolean
        get() = triggerType == TriggerType.Workflow

    /**
     * A ref is applied only when both the trigger type and the id match this entry. Any other ref
     * returns this entry unchanged.
     */
    override fun withRef(ref: Ref): LogContent = when (ref) {
        is Ref.WorkflowRef -> {
            if (triggerType != TriggerType.Workflow || triggerId != ref.workflow.id) {
                this
            } else {
                copy(workflowBotName = ref.workflow.trigger.botName)
            }
        }

        is Ref.TaskRef -> {
            if (triggerType != TriggerType.Task || triggerId != ref.task.id) {
                this
            } else {
                copy(taskName = ref.task.name)
            }
        }

        else -> this
    }

    override fun getRefs(): List<CacheKey> {
            // With a null id there is nothing to resolve, so no keys are requested.
            val triggerId = triggerId ?: return emptyList()
            return when (triggerType) {
                TriggerType.Workflow -> listOf(CacheKey.WorkflowKey(triggerId))
                TriggerType.Task -> listOf(CacheKey.TaskKey(triggerId))
                else -> emptyList()
            }
        }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // An unresolved name shows the translated fallback. When there is no workflow or task
        // trigger, the subject comes from metadata instead.
        val triggerName = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: translate(Defaults.fallbackName)
            TriggerType.Task -> taskName ?: translate(Defaults.fallbackName)
            else -> metadata.escapedName
        }

        // Each tag goes through escape before joining, so ["a","b"] becomes "a, b" in the object
        // slot.
        return String.format(
            ResUtils2.getFormat(Defaults.logs.removeTags, arrayOf("subject", "object")),
            triggerName,
            tags.joinToString(", ") { it.escape() }
        )
    }
}
