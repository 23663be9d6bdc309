/*
 * Changes the operator status in every channel of the signed-in account at once: to a state alone,
 * or to a state with one of its types.
 */
package usecase

import com.dordavel.channel.desk.android.model.response.OperatorStatusesResponse
import repository.AccountRepository

class UpdateAllOperatorStatusInMyAccountUseCase(
    private val accountRepository: AccountRepository,
) {
    suspend fun updateState(state: String): OperatorStatusesResponse =
        accountRepository.getOperatorStatusesForState(state)

    suspend fun updateType(state: String, type: String): OperatorStatusesResponse =
        accountRepository.getOperatorStatuses(state, type)
}
