/*
 * Exposes a repository credential update as an Rx Completable.
 */
package signup.usecase

import kotlinx.coroutines.rx3.rxCompletable
import repository.AccountRepository

/**
 * Validates a sign up form request through the account repository.
 */
class ValidateSignUpFormRequestUseCase(private val accountRepository: AccountRepository) {
    /**
     * Nothing runs until subscription; a normal return completes the Completable and a thrown
     * exception is delivered as onError.
     */
    operator fun invoke(
        email: String,
        name: String,
        password: String,
        avatarId: String?
    ) = rxCompletable {
        accountRepository.updateAccountCredentials(
            email,
            name,
            password,
            avatarId
        )
    }
}
