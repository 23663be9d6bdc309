/*
 * Builds the log line for a team assignment, with the workflow bot, the task or the metadata
 * subject as actor and the teams as object. getRefs lists the cache keys the entry depends on.
 * Each resolved Ref fed to withRef yields a copy with that name filled in, and getText renders the
 * names known so far, using a fallback name for gaps.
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
import kotlinx.collections.immutable.toPersistentList

data class AssignTeamLogContent(
    private val triggerType: TriggerType?,
    private val triggerId: String?,
    private val workflowBotName: String?,
    private val taskName: String?,
    private val teamNames: @JvmSuppressWildcards ImmutableList<String?>,
    val teamIds: ImmutableList<String>,
) : LogContent {
    private val pinned = triggerType == TriggerType.Workflow

    override fun withRef(ref: Ref): LogContent {
        // Names stay parallel to teamIds, so a name goes into the slot of the id's first index;
        // with ids [a, b], a ref for b sets names[1].
        if (ref is Ref.TeamRef && ref.team.id in teamIds) {
            return copy(
                teamNames = teamNames.toPersistentList()
                    .set(teamIds.indexOf(ref.team.id), ref.team.name),
            )
        }
        // A trigger ref applies only when both trigger type and id match; any other ref returns
        // this unchanged.
        if (
            ref is Ref.WorkflowRef &&
            triggerType == TriggerType.Workflow && triggerId == ref.workflow.id
        ) {
            return copy(workflowBotName = ref.workflow.trigger.botName)
        }
        if (
            ref is Ref.TaskRef &&
            triggerType == TriggerType.Task && triggerId == ref.task.id
        ) {
            return copy(taskName = ref.task.name)
        }
        return this
    }

    override fun getRefs(): List<CacheKey> {
        val refs = teamIds.map(CacheKey::TeamKey)

        // A null triggerId or another trigger type adds no key; with teams [a, b] and Workflow w
        // the result is TeamKey(a), TeamKey(b), WorkflowKey(w).
        val triggerRef = triggerId?.let { id ->
            when (triggerType) {
                TriggerType.Workflow -> CacheKey.WorkflowKey(id)
                TriggerType.Task -> CacheKey.TaskKey(id)
                else -> null
            }
        }

        return refs + listOfNotNull(triggerRef)
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val description = when (triggerType) {
            TriggerType.Workflow -> workflowBotName ?: translate(Defaults.fallbackName)
            TriggerType.Task -> taskName ?: translate(Defaults.fallbackName)
            else -> metadata.escapedName
        }

        return ResUtils2.getFormat(Defaults.typography.assignTeam.text, arrayOf("subject", "object"))
            .format(
                description,
                teamNames
                    .map { name -> name?.escape() ?: translate(Defaults.fallbackName) }
                    .joinToString(", "),
            )
    }

    override val isPinned: Boolean get() {
        return pinned
    }
}
