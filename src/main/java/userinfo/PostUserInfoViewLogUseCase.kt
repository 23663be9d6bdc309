/*
 * Records on the server that the manager viewed a user's masked profile values; callers reveal
 * the values only when this call succeeds.
 */
package userinfo

import app.network5.DeskApi

class PostUserInfoViewLogUseCase(
    private val deskApi: DeskApi,
) {
    suspend operator fun invoke(channelId: String, userId: String) {
        deskApi.postUserInfoViewLog(channelId, userId)
    }
}
