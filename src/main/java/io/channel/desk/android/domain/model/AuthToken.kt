/*
 * Holds a serialized token pair with expiry times and scopes, deriving channel and manager ids
 * from scope entries and checking expiry against the server clock.
 */
package io.channel.desk.android.domain.model

import clock.ServerClock
import io.channel.plugin.android.store.model.AuthTokenEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthToken(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_at")
    val expiresAt: Long,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("refresh_token_expires_at")
    val refreshTokenExpiresAt: Long,
    val scope: List<String>,
) {

    // Scope entries look like "<kind>-<id>"; returns the part after the first dash, or "" if there is none.
    private fun getMetaInScope(scope: String): String = scope.split("-").run {
        // Only the second dash-separated piece is kept, so "manager-1-2" yields "1".
        if (1 < this.size) this[1] else ""
    }

    /**
     * first throws NoSuchElementException when no scope starts with "channel"; getManagerId does
     * likewise.
     */
    fun getChannelId(): String = getMetaInScope(scope.first { it.startsWith("channel") })

    fun getManagerId(): String = getMetaInScope(scope.first { it.startsWith("manager") })

    fun isAuthTokenExpired(): Boolean {
        // Strict comparison, so a token exactly at expiresAt still counts as valid.
        return ServerClock.currentTime > expiresAt
    }

    fun isRefreshTokenExpired(): Boolean {
        return ServerClock.currentTime > refreshTokenExpiresAt
    }

    companion object {
        /** The plug-in's stored token; its store keeps no scope. */
        fun fromEntity(entity: AuthTokenEntity) =
            AuthToken(entity.accessToken, entity.expiresAt, entity.refreshToken, entity.refreshTokenExpiresAt, emptyList())
    }
}
