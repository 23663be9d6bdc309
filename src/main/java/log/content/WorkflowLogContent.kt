/*
 * A log content that a workflow may have triggered: it asks for the workflow of its trigger and
 * takes the workflow's data in through withWorkflow once the workflow is loaded.
 */
package log.content

import app.keys.CacheKey
import app.keys.Ref
import io.channel.desk.android.domain.enumerate.TriggerType
import io.channel.desk.android.domain.model.Workflow

interface WorkflowLogContent : LogContent {
    val triggerType: TriggerType?
    val triggerId: String?

    fun withWorkflow(workflow: Workflow): LogContent

    override fun getRefs(): List<CacheKey> {
        val id = triggerId ?: return emptyList()
        return if (triggerType == TriggerType.Workflow) listOf(CacheKey.WorkflowKey(id)) else emptyList()
    }

    override fun withRef(ref: Ref): LogContent =
        if (ref is Ref.WorkflowRef && triggerType == TriggerType.Workflow && triggerId == ref.workflow.id) {
            withWorkflow(ref.workflow)
        } else {
            this
        }
}
