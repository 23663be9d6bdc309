/*
 * Describes a log entry where a person interrupted a workflow, following the same ref cycle as the
 * bot variant. getRefs lists the keys to load, withRef copies in a resolved person or workflow
 * name, and getText renders the workflow as subject and the person as object.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.TriggerType
import com.dordavel.channel.desk.android.model.entity.person.getName

data class InterruptWorkflowLogContent(
    val workflowName: String?,
    val personName: String?,
    val personKey: String?,
    val triggerType: TriggerType?,
    val triggerId: String?
): LogContent {
    private var collapsed = false

    /**
     * The person match is tried first, so a single Ref updates at most one name. Unmatched Refs
     * leave this instance as is.
     */
    override fun withRef(ref: Ref): LogContent {
        when {
            ref is Ref.PersonRef && personKey == ref.person.id -> return copy(
                personName = ref.person.getName()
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
            // "user" stands for the user, not a manager, so there is nothing to look up
            if (personKey != null && personKey != "user") {
                CacheKey.PersonKey(PersonType.Manager, personKey)
            } else null
        )
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // The key "user" always renders the translated user name and ignores personName. Any other
        // key uses personName or the default text, so personKey "m1" with personName null shows
        // the default.
        val person = when (personKey) {
            "user" -> Defaults.personTexts.userName.translate()
            else -> personName ?: Defaults.defaultF2p.translate()
        }
        return String.format(
            ResUtils2.composeStringWithTags(Defaults.triggerTexts.subjectObjectFormat, *arrayOf("subject", "object")),
            workflowName ?: Defaults.triggerTexts.unknownName.translate(),
            person
        )
    }

    override val isPinned get() = collapsed
}
