/*
 * Holds a workflow used as a log trigger. It asks for one workflow key and shows the resolved
 * workflow name, or the translated unknown-name text until a Ref.WorkflowRef supplies it.
 */
package log.content

import androidx.compose.runtime.Composable
import app.keys.CacheKey
import app.keys.Ref
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

data class WorkflowTrigger (
    val workflowId: String,
    val workflowName: String?
): LogTrigger {
    override fun applyRef(ref: Ref): LogTrigger {
        return if(ref is Ref.WorkflowRef) copy(workflowName = ref.workflow.name) else this
    }

    override fun getReferences(): List<CacheKey> = listOf(CacheKey.WorkflowKey(workflowId))

    @Composable
    override fun getText(): String {
        return workflowName ?: Defaults.triggerTexts.unknownName.translate()
    }
}
