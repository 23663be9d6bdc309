/*
 * Stores the night push sound flag through the repository and returns the resulting
 * AccountResponse without any checks or mapping.
 */
package app.domain.usecase

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class UpdateNightPushSoundUseCase(private val accountRepository: AccountRepository) {
    suspend operator fun invoke(isNightPushSoundAllowed: Boolean): AccountResponse {
        return accountRepository.updateNightPushSound(isNightPushSoundAllowed)
    }
}
