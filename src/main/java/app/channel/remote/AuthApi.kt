/*
 * Declares the token calls: issuing an auth token from a channel, an app and an account token, and
 * refreshing a token from a refresh token.
 */
package app.channel.remote

import io.channel.desk.android.domain.model.AuthToken

interface AuthApi {

  /**
   * 토큰 발급
   */
  suspend fun issueAuthToken(channelId: String, appId: String, accountToken: String): AuthToken

  /**
   * 토큰 갱신
   */
  suspend fun refreshAuthToken(refreshToken: String): AuthToken
}
