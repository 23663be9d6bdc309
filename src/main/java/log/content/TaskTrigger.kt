/*
 * A log trigger that points at a task: it asks for the task's cache key and shows the task's name
 * once a task reference supplies it.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

data class TaskTrigger(
    val taskId: String,
    val taskName: String?
) : LogTrigger {

    override fun applyRef(ref: Ref): LogTrigger {
        return when (ref) {
            is Ref.TaskRef -> copy(taskName = ref.task.name)
            else -> this
        }
    }

    override fun getReferences(): List<CacheKey> = listOf(
            CacheKey.TaskKey(taskId)
        )

    @Composable
    override fun getText(): String {
        // Shows a translated default name until a task reference has filled in taskName.
        return taskName ?: Defaults.fallbackName.translate()
    }
}
