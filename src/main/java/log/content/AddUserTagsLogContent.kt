/*
 * Describes a log entry where user tags were added by a workflow or task trigger. The entry
 * declares which workflow or task to fetch through refs, and withRef stores the fetched bot or
 * task name in a copy. getText then formats the localized template with that name as subject and
 * the escaped tags as object.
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

data class AddUserTagsLogContent(
    val triggerType: TriggerType?,
    val triggerId: String?,
    val workflowBotName: String?,
    val taskName: String?,
    val tags: ImmutableList<String>
) : LogContent {
    /**
     * Pinning applies to workflow triggers alone.
     */
    override val isPinned: Boolean
        get() = triggerType == TriggerType.Workflow

    /**
     * Returns a copy only for a ref whose type and id match the trigger; everything else keeps
     * this instance.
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
            // A missing trigger id yields no cache keys.
            val triggerId = triggerId ?: return emptyList()
            return when (triggerType) {
                TriggerType.Workflow -> listOf(CacheKey.WorkflowKey(triggerId))
                TriggerType.Task -> listOf(CacheKey.TaskKey(triggerId))
                else -> emptyList()
            }
        }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Unlike tag removal, any other trigger type also shows the translated fallback rather
        // than metadata text.
        val triggerName = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: translate(Defaults.fallbackName)
            TriggerType.Task -> taskName ?: translate(Defaults.fallbackName)
            else -> translate(Defaults.fallbackName)
        }

        // The template's subject and object slots are filled in order, with the tags comma-joined.
        return String.format(
            ResUtils2.getFormat(Defaults.logs.addUserTags, arrayOf("subject", "object")),
            triggerName,
            tags.joinToString(", ") { it.escape() }
        )
    }
}
