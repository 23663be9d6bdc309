/*
 * Resolves a usable auth token by combining a remote auth API with a local token store.
 * issueAuthToken reads the stored token and then returns it, refreshes it remotely or issues
 * a new one, saving any remote result locally so the next lookup finds it. The other methods only
 * delegate to the local store.
 */
package repository

import app.channel.remote.AuthApi
import app.teamchat.repository.AuthTokenRepository
import io.channel.desk.android.domain.model.AuthToken

internal class AppStoreAuthTokenRepositoryImpl(
    private val remoteAuthTokenDataSource: AuthApi,
    private val localAuthTokenDataSource: AuthTokenRepository,
) : AuthRepository {
    override suspend fun clearAuthToken() {
        localAuthTokenDataSource.clearAuthToken()
    }

    override suspend fun logout() {
        localAuthTokenDataSource.clearAuthToken()
    }
    override suspend fun saveAuthToken(authToken: AuthToken, appId: String) {
        localAuthTokenDataSource.saveAuthToken(authToken, appId)
    }

    override suspend fun issueAuthToken(channelId: String, managerId: String, appId: String, accountToken: String): AuthToken {
        val authToken: AuthToken? = localAuthTokenDataSource.fetchAuthToken(channelId, managerId, appId)

        return when {
            authToken != null && !authToken.isAuthTokenExpired() -> authToken
            // Reached when the stored token is missing, or when its access token and refresh token
            // have both expired. An existing expired token is first handed to updateAuthToken, and
            // a new one is then issued.
            authToken == null || authToken.isRefreshTokenExpired() -> {
                if (authToken != null) {
                    localAuthTokenDataSource.updateAuthToken(authToken, appId)
                }

                createAuthToken(channelId, managerId, appId, accountToken)
            }
            else -> {
                remoteAuthTokenDataSource.refreshAuthToken(authToken.refreshToken)
                .also { saveAuthToken(it, appId) }
            }
        }
    }

                        /**
                         * Issues a token remotely from channelId, appId and accountToken, and
                         * stores it before returning it.
                         */
                        suspend fun createAuthToken(channelId: String, managerId: String, appId: String, accountToken: String): AuthToken {
                            val authToken = remoteAuthTokenDataSource.issueAuthToken(channelId, appId, accountToken)
                            localAuthTokenDataSource.saveAuthToken(authToken, appId)
                            return authToken
                        }
}
