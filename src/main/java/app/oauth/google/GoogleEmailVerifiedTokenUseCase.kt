/*
 * Passes through the repository's Google token call, returning its string unchanged; nothing is
 * cached here.
 */
package app.oauth.google

import repository.GoogleOAuthRepository

class GoogleEmailVerifiedTokenUseCase(
    private val googleOAuthRepository: GoogleOAuthRepository
) {
    suspend fun fetchEmailVerifiedToken(): String {
        return googleOAuthRepository.getGoogleToken()
    }
}
