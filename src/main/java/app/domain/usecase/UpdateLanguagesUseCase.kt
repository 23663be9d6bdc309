/*
 * Sends the given language strings to updateLanguages as they are and returns the resulting
 * AccountResponse.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class UpdateLanguagesUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(languages: List<String>): AccountResponse = accountRepository.updateLanguages(languages)
}
