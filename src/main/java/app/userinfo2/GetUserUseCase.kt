/*
 * Fetches a user through the repository, calling getUserProfile when block is true and getUser
 * otherwise; both paths return the same UserResponse type.
 */
package app.userinfo2

import com.dordavel.channel.desk.android.model.response.UserResponse
import repository.UserRepository

class GetUserUseCase(
    private val userRepository: UserRepository,
) {
    suspend fun getUser(channelId: String, userId: String, block: Boolean): UserResponse {
        return if (block) {
            userRepository.getUserProfile(channelId = channelId, userId = userId)
        } else {
            userRepository.getUser2(channelId = channelId, userId = userId)
        }
    }
}
