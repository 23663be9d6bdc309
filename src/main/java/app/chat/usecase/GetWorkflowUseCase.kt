/*
 * Suspends while it fetches one workflow of a channel from the repository and returns the nullable
 * result unchanged.
 */
package app.chat.usecase

import io.channel.desk.android.domain.model.Workflow
import repository.WorkflowRepository

class GetWorkflowUseCase(
    private val workflowRepository: WorkflowRepository
) {
    suspend operator fun invoke(channelId: String, workflowId: String): Workflow? {
        return workflowRepository.getWorkflow2(channelId, workflowId)
    }
}
