/*
 * Replaces a user's tags with the given tag names; the repository keeps the updated user.
 */
package usecase

import repository.UserRepository

class UpdateUserTagsPropertyUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(channelId: String, userId: String, tags: List<String>) {
        userRepository.updateUserTags(channelId, userId, tags)
    }
}
