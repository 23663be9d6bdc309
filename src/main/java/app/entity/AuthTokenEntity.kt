/*
 * Stores one set of auth tokens for a channel, manager and app, keyed by id.
 */
package app.entity

data class AuthTokenEntity(
    val id: String,
    val channelId: String,
    val managerId: String,
    val appId: String,
    val accessToken: String,
    val expiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
    val scope: List<String>
)
