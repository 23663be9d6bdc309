/*
 * Describes a log entry where a bot interrupted a workflow, rendered as a "workflow by bot"
 * sentence. The log layer collects keys from getRefs, and each resolved Ref passed to withRef
 * returns a copy with a name filled in. getText then shows real names instead of fallback text.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.TriggerType
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import app.keys.Ref

data class InterruptWorkflowByBotLogContent (
    val workflowName: String?,
    val botName: String?,
    val botKey: String?,
    val triggerType: TriggerType?,
    val triggerId: String?
): LogContent {
    private var collapsed = false

    /**
     * The bot match is checked before the workflow match, so one Ref fills at most one field. A
     * Ref matching neither returns this unchanged.
     */
    override fun withRef(ref: Ref): LogContent {
        when {
            ref is Ref.BotRef && botKey == ref.bot.id -> return copy(
                botName = ref.bot.getName()
            )
            ref is Ref.WorkflowRef && triggerType == TriggerType.Workflow && ref.workflow.id == triggerId -> return copy(
                workflowName = ref.workflow.name
            )
        }

        return this
    }

    override fun getRefs(): List<CacheKey> {
        return listOfNotNull(
            if (triggerType == TriggerType.Workflow && triggerId != null) {
                CacheKey.WorkflowKey(triggerId)
            } else null,
            if (botKey != null) {
                CacheKey.PersonKey(PersonType.Bot, botKey)
            } else null
        )
    }

    /**
     * For workflowName null and botName "Helper", String.format receives the translated
     * unknown-name text first, then "Helper".
     */
    @Composable
    override fun getText(metadata: LogMetadata): String {
        val bot = botName ?: Defaults.defaultF2p.translate()
        return String.format(
            ResUtils2.composeStringWithTags(Defaults.triggerTexts.subjectObjectFormat, *arrayOf("subject", "object")),
            workflowName ?: Defaults.triggerTexts.unknownName.translate(),
            bot
        )
    }

    override val isPinned get() = collapsed

}
