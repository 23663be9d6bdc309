/*
 * Logs in with the Google tokens given (either may be absent) through the repository and returns the server's AccountResponse
 * unchanged.
 */
package app.oauth.google

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AppPreferences
import repository.GoogleOAuthRepository

class AcceptGoogleOAuthUseCase(
    private val googleOAuthRepository: GoogleOAuthRepository,
    private val preferenceRepository: AppPreferences
) {
    suspend fun acceptGoogleOAuth(
        googleAccountToken: String?,
        googleEmailVerifiedToken: String?
    ): AccountResponse {
        return googleOAuthRepository.loginWithGoogle(
            googleAccountToken = googleAccountToken,
            googleEmailVerifiedToken = googleEmailVerifiedToken
        ).also { response ->
            response.account?.let {
                preferenceRepository.setSearchQuery("google")
            }
        }
    }
}
