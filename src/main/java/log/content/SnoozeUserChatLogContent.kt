/*
 * Renders a snooze log line whose actor is the workflow bot when a workflow triggered it,
 * otherwise the metadata subject, with the snooze end time when one is set. withWorkflow fills in
 * the bot name once the workflow is loaded.
 */
package log.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.DateFormatType
import app.util2.ResUtils2
import app.util2.TimeUtils2
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow

@Immutable
data class SnoozeUserChatLogContent(
    override val triggerType: TriggerType?,
    override val triggerId: String?,
    private val workflowBotName: String?,
    private val expiresAt: Long?,
) : WorkflowLogContent {
    /**
     * Only workflow-triggered entries are pinned; copies keep the same triggerType, so they keep
     * this value.
     */
    private val pinned = triggerType == TriggerType.Workflow

    override fun withWorkflow(workflow: Workflow): LogContent {
        return copy(workflowBotName = workflow.trigger.botName)
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val description = if (triggerType == TriggerType.Workflow) {
            workflowBotName ?: translate(Defaults.fallbackName)
        } else {
            metadata.escapedName
        }

        // When expiresAt is set, the two-slot template gets the formatted time; otherwise the
        // time-less template takes only the actor.
        return if (expiresAt != null) {
            ResUtils2.getFormat(Defaults.typography.snoozeUser, arrayOf("subject", "object"))
                .format(
                    description,
                    TimeUtils2.format(expiresAt, DateFormatType.IsoOptionalYear),
                )
        } else {
            ResUtils2.getFormat(Defaults.typography.snoozeUser.withoutTime, arrayOf("subject"))
                .format(description)
        }
    }

    override val isPinned: Boolean get() {
        return pinned
    }
}
