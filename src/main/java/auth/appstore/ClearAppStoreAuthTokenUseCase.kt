/*
 * Clears the app store auth token by delegating to the repository's logout call.
 */
package auth.appstore

import repository.AuthRepository

class ClearAppStoreAuthTokenUseCase(private val appStoreAuthTokenRepository: AuthRepository) {
    suspend fun clearAuthToken() {
        appStoreAuthTokenRepository.logout()
    }
}
