/*
 * Observes the operator statuses with the given ids from the repository.
 */
package operatorstatus

import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.coroutines.flow.Flow
import repository.OperatorStatusRepository

class OperatorStatusesFlowUseCase(
    private val operatorStatusRepository: OperatorStatusRepository
) {
    fun execute(operatorStatusIds: List<String>): Flow<List<OperatorStatus>> =
        operatorStatusRepository.observeOperatorStatusesByIds(operatorStatusIds)
}
