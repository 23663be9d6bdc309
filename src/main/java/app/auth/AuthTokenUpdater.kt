/*
 * Saves an auth token under the given app id by handing both straight to the repository.
 */
package app.auth

import io.channel.desk.android.domain.model.AuthToken
import repository.AuthRepository

class AuthTokenUpdater(
    private val authTokenRepository: AuthRepository,
) {

    suspend fun updateAuthToken(authToken: AuthToken, appId: String) {
        authTokenRepository.saveAuthToken(authToken, appId)
    }

}
