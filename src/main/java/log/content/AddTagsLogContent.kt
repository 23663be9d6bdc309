/*
 * Describes a log entry for tags added by a workflow, a task or an unspecified actor. getRefs
 * names the cached workflow or task to load, withRef copies in its display name once it matches
 * the trigger, and getText renders the subject and the escaped tag list into the localized
 * sentence.
 */
package log.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.ir.escape

@Immutable
data class AddTagsLogContent(
    val triggerType: TriggerType?,
    val triggerId: String?,
    val workflowBotName: String?,
    val taskName: String?,
    val tags: ImmutableList<String>,
) : LogContent {

    /**
     * Pinned only for workflow triggers.
     */
    override val isPinned = triggerType == TriggerType.Workflow

    override fun withRef(ref: Ref): LogContent {
        when (ref) {
            is Ref.WorkflowRef -> {
                // Requires matching type and id; any other ref returns this unchanged at the end.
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
            TriggerType.Workflow -> workflowBotName ?: Defaults.defaultF2p.translate()
            // A task name that is still unresolved shows the translated default.
            TriggerType.Task -> taskName ?: Defaults.defaultF2p.translate()
            else -> metadata.escapedName
        }
        val text = ResUtils2.getFormat(Defaults.textStrings.addTags(), arrayOf("subject", "object"))

        // Tags are escaped one by one and joined with ", ", e.g. [a, b] gives "a, b".
        return text.format(subject, tags.joinToString(", ") { it.escape() })
    }
}
