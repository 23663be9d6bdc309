/*
 * Registers the stored auth token, together with the stored session id, with the account
 * repository; a null or empty token skips registration.
 */
package app.usecase2

import repository.AccountRepository
import repository.AppPreferences

class AccountRefresher(
    private val accountRepository: AccountRepository,
    private val preferenceRepository: AppPreferences,
) {
    suspend fun refreshAccount() {
        val pushToken = preferenceRepository.getAuthToken()
        pushToken?.takeIf { it.isNotEmpty() }?.let {
            val sessionId = preferenceRepository.getSessionId()
            accountRepository.registerPushToken(sessionId, it)
        }
    }
}
