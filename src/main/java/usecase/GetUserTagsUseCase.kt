/*
 * Loads all user tags of a channel.
 */
package usecase

import io.channel.desk.android.domain.model.UserTag
import repository.UserTagRepository

class GetUserTagsUseCase(
    private val userTagRepository: UserTagRepository,
) {
    suspend operator fun invoke(channelId: String): List<UserTag> =
        userTagRepository.getUserTags2(channelId)
}
