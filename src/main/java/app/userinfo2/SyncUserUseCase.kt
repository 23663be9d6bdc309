/*
 * Asks the repository to delete the stored user for the given channel and user ids.
 */
package app.userinfo2

import repository.UserRepository

class SyncUserUseCase(
    private val userRepository: UserRepository,
) {
    suspend fun updateUser(channelId: String, userId: String) {
        userRepository.deleteUser(channelId = channelId, userId = userId)
    }
}
