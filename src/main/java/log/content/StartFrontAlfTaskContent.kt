/*
 * Renders the log line for a started task. It asks for the task through refs and shows the task's
 * name once withRef has copied it in from the resolved TaskRef.
 */
package log.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.keys.CacheKey
import app.keys.Ref
import app.util2.ResUtils2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Immutable
internal data class StartFrontAlfTaskContent(
    val taskId: String?,
    val taskName: String? = null
) : LogContent {

    override var isPinned = false

    /**
     * A key is requested only when a task id was logged, so a log without an id never triggers a
     * lookup.
     */
    override fun getRefs(): List<CacheKey> = if (taskId == null) emptyList() else listOf(CacheKey.TaskKey(taskId))

    /**
     * Only a TaskRef changes anything; it returns a copy with the name filled in and keeps the
     * same taskId.
     */
    override fun withRef(ref: Ref): StartFrontAlfTaskContent = when (ref) {
        is Ref.TaskRef -> copy(
            taskName = ref.task.name,
        )
        else -> this
    }

    @Composable
    override fun getText(metadata: LogMetadata): String {
        // Until the name is resolved, or if none exists, a default translated subject fills the
        // format slot.
        val subject = taskName ?: translate(Defaults.instance.textSet().defaultL42)
        return String.format(
            ResUtils2.getFormat(Defaults.instance.textSet().defaultE62, arrayOf("subject")),
            subject
        )
    }
}
