/*
 * Declares suspend operations for issuing, storing and clearing an auth token, and for logging
 * out.
 */
package repository

import io.channel.desk.android.domain.model.AuthToken

interface AuthRepository {
    /**
     * Returns an AuthToken, the type that saveAuthToken accepts together with an appId.
     */
    suspend fun issueAuthToken(
        channelId: String,
        managerId: String,
        appId: String,
        accountToken: String,
    ): AuthToken

    suspend fun saveAuthToken(authToken: AuthToken, appId: String)

    suspend fun clearAuthToken()

    suspend fun logout()
}
