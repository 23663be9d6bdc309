/*
 * Holds an assignment log entry and fills in its display names from cached references. getRefs
 * asks for the person key and, depending on the trigger type, a workflow or task key. As each
 * loaded reference arrives, withRef returns a copy with the matching name set. getText builds the
 * sentence from whatever names are set so far and uses a default text for any still missing. Only
 * workflow-triggered entries are pinned.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.model.entity.person.getName
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.TriggerType

data class AssignLogContent(
    val personType: PersonType,
    val personId: String,
    val assigneeName: String?,
    val workflowBotName: String?,
    val taskName: String?,
    val triggerType: TriggerType?,
    val triggerId: String?
) : LogContent {
    private val workflowTriggered: Boolean
        get() = triggerType == TriggerType.Workflow

    override fun withRef(ref: Ref): LogContent {
        // Only a manager whose id equals personId supplies the assignee name. Any other person ref
        // goes on to the checks below.
        if (ref is Ref.PersonRef && personType == PersonType.Manager && ref.person.id == personId) {
            return copy(assigneeName = ref.person.getName())
        }

        // Both the trigger type and the id must match the ref. A ref for another workflow or task
        // returns this unchanged.
        if (ref is Ref.WorkflowRef && triggerType == TriggerType.Workflow && triggerId == ref.workflow.id) {
            return copy(workflowBotName = ref.workflow.trigger.botName)
        }

        if (ref is Ref.TaskRef && triggerType == TriggerType.Task && triggerId == ref.task.id) {
            return copy(taskName = ref.task.name)
        }
        return this
    }

    override fun getRefs(): List<CacheKey> {
        var taskOrAutoMessageKey: CacheKey? = null
        triggerId?.let {
            when (triggerType) {
                TriggerType.Workflow -> {
                    taskOrAutoMessageKey = CacheKey.WorkflowKey(it)
                }

                TriggerType.Task -> {
                    taskOrAutoMessageKey = CacheKey.TaskKey(it)
                }

                // Team, Unknown and missing triggers have nothing to load
                TriggerType.Team, TriggerType.Unknown, null -> {
                }
            }
        }
        // listOfNotNull drops the trigger key when triggerId is null or the type is Team, Unknown
        // or null, so the person key always comes first. For example, Task with triggerId "t1"
        // gives [PersonKey, TaskKey("t1")].
        return listOfNotNull(CacheKey.PersonKey(personType, personId), taskOrAutoMessageKey)
    }

    override val isPinned: Boolean
        get() = workflowTriggered

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // The subject is the bot or task name only for those trigger types. Any other type uses
        // the metadata text.
        val name = when (triggerType) {
            TriggerType.Workflow -> workflowBotName
                ?: Defaults.defaultF2p.translate()

            TriggerType.Task -> taskName
                ?: Defaults.defaultF2p.translate()

            else -> metadata.escapedName
        }

        val verb =
            ResUtils2.composeStringWithTags(
                Defaults.defaultStrings.subjectObject,
                *arrayOf("subject", "object")
            )
                .format(
                    name,
                    assigneeName ?: Defaults.defaultF2p.translate()
                )
        return verb
    }
}
