package app.usecase3

import io.channel.desk.android.domain.model.User

import repository.UserRepository

/**
 * Get a map of users by IDs.
 */
class GetUsersUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Keys come from the returned users' ids, so a requested id is present only if such a user
     * came back; if two returned users share an id, the later one in the list is kept.
     */
    suspend operator fun invoke(userIds: List<String>): Map<String, User> {
        val users = userRepository.getUsersByIds(userIds)
        return users.associateBy { it.id }
    }
}
