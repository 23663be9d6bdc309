/*
 * Stores auth tokens locally through a DAO. The app ID is passed separately from the domain token
 * and folded into the entity when it is written. Reads need the channel, manager and app IDs
 * together.
 */
package app.datasource.local

import app.data.dao.AuthTokenDao
import app.entity.toAuthToken
import app.entity.toAuthTokenEntity
import app.teamchat.repository.AuthTokenRepository
import io.channel.desk.android.domain.model.AuthToken

class LocalAuthTokenDataSourceImpl(
    private val authTokenDao: AuthTokenDao
) : AuthTokenRepository {
    override suspend fun clearAuthToken() {
        authTokenDao.clear()
    }

    override suspend fun refreshAuthToken() {
        // Expiry is checked on the domain model, so every stored row is loaded and converted
        // before filtering. When the table is empty, nothing is deleted.
        val expired = authTokenDao.getAll().filter { it.toAuthToken().isRefreshTokenExpired() }
        for (token in expired) {
            authTokenDao.delete(token)
        }
    }

    override suspend fun saveAuthToken(authToken: AuthToken, appId: String) {
        authTokenDao.insert(authToken.toAuthTokenEntity(appId))
    }

    override suspend fun fetchAuthToken(channelId: String, managerId: String, appId: String): AuthToken? {
        // A missing row for the three-key combination gives null, not an error.
        return authTokenDao.getByChannelManagerApp(channelId, managerId, appId)?.toAuthToken()
    }

    override suspend fun updateAuthToken(authToken: AuthToken, appId: String) {
        authTokenDao.delete(authToken.toAuthTokenEntity(appId))
    }
}
