/*
 * Sets a manager's operator status in a channel: the state alone, or the state with its type when
 * one is given. Returns the status the server saved.
 */
package operatorstatus

import com.dordavel.channel.desk.android.model.response.OperatorStatusResponse
import repository.OperatorStatusRepository

class UpdateManagerOperatorStatusUseCase(
    private val operatorStatusRepository: OperatorStatusRepository
) {
    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        stateValue: String,
        type: String? = null,
    ): OperatorStatusResponse =
        if (type == null) {
            operatorStatusRepository.updateOperatorStatus(channelId, managerId, stateValue)
        } else {
            operatorStatusRepository.updateOperatorStatusByType(channelId, managerId, stateValue, type)
        }
}
