/*
 * Reads the operator status of one manager from the repository; null when the manager has none.
 */
package operatorstatus

import io.channel.desk.android.domain.model.OperatorStatus
import repository.OperatorStatusRepository

class GetManagerOperatorStatusUseCase(
    private val operatorStatusRepository: OperatorStatusRepository
) {
    suspend operator fun invoke(managerId: String): OperatorStatus? =
        operatorStatusRepository.getManagerOperatorStatus(managerId)
}
