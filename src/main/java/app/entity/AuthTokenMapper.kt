/*
 * Converts auth tokens between domain and entity forms, and the app id comes from the caller, not
 * from the token.
 */
package app.entity

import io.channel.desk.android.domain.model.AuthToken

/**
 * channelId, managerId and appId stay in the entity, and only the tokens, their expiry times and
 * scope go to AuthToken.
 */
fun AuthTokenEntity.toAuthToken(): AuthToken = AuthToken(
    accessToken = this.accessToken,
    expiresAt = this.expiresAt,
    refreshToken = this.refreshToken,
    refreshTokenExpiresAt = this.refreshTokenExpiresAt,
    scope = this.scope
)

/**
 * For channel c1, manager m1 and app a1 the key is c1-m1-a1, so the same three ids always give the
 * same key.
 */
fun AuthToken.toAuthTokenEntity(appId: String): AuthTokenEntity = AuthTokenEntity(
    channelId = this.getChannelId(),
    managerId = this.getManagerId(),
    accessToken = this.accessToken,
    expiresAt = this.expiresAt,
    refreshToken = this.refreshToken,
    refreshTokenExpiresAt = this.refreshTokenExpiresAt,
    scope = this.scope,
    // Key is channel, manager and app ids joined by dashes
    id = this.getChannelId() + "-" + this.getManagerId() + "-" + appId,
    appId = appId
)
