/*
 * Builds the log line shown when tags are removed from a user, naming the workflow bot or task
 * that triggered the removal. getRefs tells the caller which cached workflow or task to look up
 * from the trigger id, and the resolved Ref is then passed to withRef, which returns a copy
 * holding the bot or task name.
 */
package log.content

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.ir.escape
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as AppKey
import app.ui.text.translate
import app.util2.ResUtils2

data class RemoveUserTagsLogContent(
    private val triggerType: TriggerType?,
    private val triggerId: String?,
    private val workflowBotName: String?,
    private val taskName: String?,
    private val tags: ImmutableList<String>,
) : LogContent {

    private val workflowTrigger: Boolean = triggerType == TriggerType.Workflow

    override fun withRef(ref: Ref): LogContent {
        // A Ref is applied only when its kind matches triggerType and its id equals triggerId; any
        // other Ref leaves this instance unchanged.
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

    override fun getRefs(): List<CacheKey> {
        // A null triggerId, or a trigger type other than Workflow or Task, yields no keys, so
        // nothing is ever resolved for that entry.
        return triggerId
            ?.let {
                when (triggerType) {
                    TriggerType.Workflow -> listOf(CacheKey.WorkflowKey(it))
                    TriggerType.Task -> listOf(CacheKey.TaskKey(it))
                    else -> emptyList()
                }
            }
            ?: emptyList()
    }

    /**
     * Only workflow-triggered entries are pinned.
     */
    override val isPinned: Boolean get() = workflowTrigger

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Until withRef has filled in a name, the default trigger name is shown.
        val name = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: AppKey.defaultTriggerName.translate()
            TriggerType.Task -> taskName ?: AppKey.defaultTriggerName.translate()
            else -> AppKey.defaultTriggerName.translate()
        }
        // The pattern takes the trigger name as subject and the tag list as object; for tags "vip"
        // and "beta" the object becomes "vip, beta", with each tag escaped first.
        val format = ResUtils2.getFormat(AppKey.logMessages.removeUserTags, arrayOf("subject", "object"))
        val tagStr = tags.joinToString(", ") { it.escape() }
        return String.format(format, name, tagStr)
    }
}
