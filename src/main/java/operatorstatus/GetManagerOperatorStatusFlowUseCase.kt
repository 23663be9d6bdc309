/*
 * Observes the operator status of one manager from the repository; emits null while the manager
 * has none.
 */
package operatorstatus

import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.coroutines.flow.Flow
import repository.OperatorStatusRepository

class GetManagerOperatorStatusFlowUseCase(
    private val operatorStatusRepository: OperatorStatusRepository
) {
    operator fun invoke(managerId: String): Flow<OperatorStatus?> =
        operatorStatusRepository.observeManagerOperatorStatus(managerId)
}
