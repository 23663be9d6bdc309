/*
 * Declares auth token storage, where tokens are saved and updated per app id, read back by
 * channel, manager and app id, and cleared or refreshed through calls that take no arguments.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.AuthToken

interface AuthTokenRepository {
    suspend fun clearAuthToken()

    suspend fun refreshAuthToken()

    suspend fun saveAuthToken(authToken: AuthToken, appId: String)

    suspend fun fetchAuthToken(channelId: String, managerId: String, appId: String): AuthToken?

    suspend fun updateAuthToken(authToken: AuthToken, appId: String)
}
