/*
 * Tells whether a channel already holds as many user tags as it may (1000, the same ceiling the
 * chat tag screen applies to chat tags), so that no further tag can be created.
 */
package usecase

import repository.UserTagRepository

class CheckUserTagCountLimitedUseCase(
    private val userTagRepository: UserTagRepository,
) {
    suspend operator fun invoke(channelId: String): Boolean =
        userTagRepository.getTagCount(channelId) >= MAX_USER_TAG_COUNT

    private companion object {
        const val MAX_USER_TAG_COUNT = 1000
    }
}
