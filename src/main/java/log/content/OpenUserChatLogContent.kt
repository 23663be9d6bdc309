/*
 * Log content for a user chat opened by a trigger, which is a workflow or a task identified by
 * triggerId. getRefs requests the cache key that matches the trigger type, withRef copies in the
 * workflow's bot name or the task's name once the matching ref arrives, and getText formats the
 * openUserChat string with that name as its subject.
 */
package log.content

import androidx.compose.runtime.Composable
import io.channel.desk.android.domain.enumerate.TriggerType
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2

data class OpenUserChatLogContent(
    private val triggerType: TriggerType?,
    private val triggerId: String?,
    private val workflowBotName: String?,
    private val taskName: String?,
) : LogContent {

    override fun withRef(ref: Ref): LogContent {
        return when {
            // A ref applies only when both its kind and its id match the trigger; otherwise this
            // instance is returned unchanged, not the interface default.
            ref is Ref.WorkflowRef && triggerType == TriggerType.Workflow && triggerId == ref.workflow.id -> copy(
                workflowBotName = ref.workflow.trigger.botName
            )

            ref is Ref.TaskRef && triggerType == TriggerType.Task && triggerId == ref.task.id -> copy(
                taskName = ref.task.name
            )

            else -> this
        }
    }

    override fun getRefs(): List<CacheKey> {
        val id = triggerId ?: return emptyList()

        return when (triggerType) {
            TriggerType.Workflow -> listOf(
                CacheKey.WorkflowKey(workflowId = id)
            )

            TriggerType.Task -> listOf(
                CacheKey.TaskKey(taskId = id)
            )

            else -> emptyList()
        }
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Any other trigger type, including null, uses metadata.text as the subject instead of a
        // resolved name.
        val type = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: translate(Defaults.unknownSubject)
            TriggerType.Task -> taskName ?: translate(Defaults.unknownSubject)
            else -> metadata.escapedName
        }

        return ResUtils2.composeStringWithTags(Defaults.logStrings.openUserChat, "subject").format(type)
    }

    // Only chats opened by a workflow are pinned.
    override val isPinned = triggerType == TriggerType.Workflow
}
