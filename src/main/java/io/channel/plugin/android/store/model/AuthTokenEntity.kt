/*
 * An app's access token for one user of one channel, as AuthTokenStore keeps it, with the refresh
 * token that renews it; each expires at its time on the server's clock.
 */
package io.channel.plugin.android.store.model

import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.desk.android.domain.model.AuthToken

data class AuthTokenEntity(
    val channelId: String,
    val userId: String,
    val appId: String,
    val accessToken: String,
    val expiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
) {
    val isAccessTokenExpired: Boolean
        get() = TimeUtils.getCurrentTime() > expiresAt

    val isRefreshTokenExpired: Boolean
        get() = TimeUtils.getCurrentTime() > refreshTokenExpiresAt

    companion object {
        /** The channel and the user are the ones the token's scope names ("channel-1", "user-2"). */
        fun of(authToken: AuthToken, appId: String) = AuthTokenEntity(
            authToken.getChannelId(),
            authToken.scope.first { it.startsWith("user") }.substringAfter("-"),
            appId,
            authToken.accessToken,
            authToken.expiresAt,
            authToken.refreshToken,
            authToken.refreshTokenExpiresAt,
        )
    }
}
