/*
 * Reads the operator statuses of every manager of a channel from the operator status repository.
 */
package operatorusecase

import io.channel.desk.android.domain.model.OperatorStatus
import repository.OperatorStatusRepository

class GetChannelOperatorStatusesUseCase(
    private val operatorStatusRepository: OperatorStatusRepository,
) {
    suspend fun execute(channelId: String): List<OperatorStatus> =
        operatorStatusRepository.getOperatorStatuses(channelId)
}
