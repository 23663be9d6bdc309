/*
 * Builds the log text for a closed user chat. The subject is either the workflow bot's name or
 * text taken from the log metadata.
 */
package log.content

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow

data class CloseUserChatLogContent(
    override val triggerType: TriggerType?,
    override val triggerId: String?,
    val workflowBotName: String?,
) : WorkflowLogContent {

    /**
     * The entry is pinned only when a workflow triggered the close. withWorkflow returns a copy
     * with the bot name taken from the workflow's trigger.
     */
    override val isPinned: Boolean = triggerType == TriggerType.Workflow
    override fun withWorkflow(workflow: Workflow) = copy(workflowBotName = workflow.trigger.botName)

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val subject = when (triggerType) {
            // When a workflow closed the chat but no bot name is known, the translated default
            // name is used.
            TriggerType.Workflow -> workflowBotName ?: translate(Defaults.defaultF2p)
            else -> metadata.escapedName
        }

        return String.format(
            ResUtils2.composeStringWithTags(Defaults.log.closeUserChat, "subject"),
            subject
        )
    }
}
