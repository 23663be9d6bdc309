/*
 * Exposes a repository account registration as an Rx Completable, passing companyName through
 * unchanged, null included.
 */
package signup.usecase

import kotlinx.coroutines.rx3.rxCompletable
import repository.AccountRepository

/**
 * Validates a third party sign up form request through the account repository.
 */
class ValidateThirdPartySignUpFormRequestUseCase(private val accountRepository: AccountRepository) {
    /**
     * The call runs on each subscription; it completes on return and errors on exception.
     */
    operator fun invoke(
        email: String,
        name: String,
        companyName: String?,
        source: String
    ) = rxCompletable {
        accountRepository.registerAccount(
            email,
            name,
            companyName,
            source
        )
    }
}
