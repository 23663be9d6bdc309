/*
 * Describes what caused a log entry. A trigger lists the cache keys it references, returns a copy
 * updated by a Ref, and renders its own text. The companion builds the concrete trigger from a
 * type and an id, and each trigger starts with a null second argument.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import io.channel.desk.android.domain.enumerate.TriggerType

interface LogTrigger {
    fun applyRef(ref: Ref): LogTrigger
    fun getReferences(): List<CacheKey>

    @Composable
    fun getText(): String

    companion object TriggerFactory {
        // No trigger when the type or id is missing, or the type is unknown.
        operator fun invoke(triggerType: TriggerType?, triggerId: String?): LogTrigger? =
            if (triggerType == null || triggerId == null) null
            else when (triggerType) {
                TriggerType.Unknown -> null
                TriggerType.Team -> TeamTrigger(triggerId, null)
                TriggerType.Workflow -> WorkflowTrigger(triggerId, null)
                TriggerType.Task -> TaskTrigger(triggerId, null)
            }

    }
}
