/*
 * Asks the repository to delete the current account and returns its ResultResponse without
 * inspecting it.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.ResultResponse
import repository.AccountRepository

class DeleteAccountUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(): ResultResponse = accountRepository.requestAccountDeletion()
}
