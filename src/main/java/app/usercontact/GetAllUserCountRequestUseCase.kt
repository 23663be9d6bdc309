/*
 * Returns a channel's user count by querying the repository with an empty filter list.
 */
package app.usercontact

import repository.UserRepository

class GetAllUserCountRequestUseCase(
    private val userRepository: UserRepository
) {
    suspend fun getUserCount(channelId: String): Int {
        return userRepository.countUsers(channelId, emptyList()).count
    }
}
