/*
 * Models a task-approval log entry whose manager and task names start unknown and are filled in
 * from cached references. It then renders them as a localized sentence, with any reason appended.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.ir.escape

data class TaskApprovalLogContent(
    val managerId: String,
    val managerName: String?,
    val buttonName: String,
    val reason: String?,
    val triggerType: TriggerType?,
    val triggerId: String?,
    val taskName: String?
) : LogContent {

    override fun withRef(ref: Ref): LogContent {
        return when {
            // Only the manager whose id equals managerId updates the name; any other manager
            // reference returns this entry unchanged.
            ref is Ref.ManagerRef && ref.manager.id == managerId -> copy(
                managerName = ref.manager.getName()
            )

            // A task name is taken only when the trigger is a task and the reference's id matches
            // triggerId.
            ref is Ref.TaskRef && triggerType == TriggerType.Task && triggerId == ref.task.id -> copy(
                taskName = ref.task.name
            )

            else -> this
        }
    }

    override fun getRefs(): List<CacheKey> = listOfNotNull(
            CacheKey.PersonKey(PersonType.Manager, managerId),
            if (triggerId != null && triggerType == TriggerType.Task) CacheKey.TaskKey(triggerId) else null
        )

    override val isPinned: Boolean = false

    @Composable
    override fun getText(metadata: LogMetadata): String {
        val managerName: String = managerName?.escape() ?: Defaults.fallbackName.translate()
        val subjectName = taskName?.escape() ?: Defaults.fallbackName.translate()
        val base = ResUtils2.composeStringWithTags(
            Defaults.log.taskApproval.text, *arrayOf("trigger", "subject", "object")
        ).format(managerName, subjectName, buttonName)
        // A null or whitespace-only reason returns just the base sentence, with no empty
        // parentheses.
        if (reason.isNullOrBlank()) {
            return base
        }
        return "$base (${Defaults.task.reason.translate()}: ${reason.escape()})"
    }
}
