/*
 * Finds the user tags of a channel that match a query.
 */
package usecase

import io.channel.desk.android.domain.model.UserTag
import repository.UserTagRepository

class SearchUserTagsUseCase(
    private val userTagRepository: UserTagRepository,
) {
    suspend operator fun invoke(channelId: String, query: String): List<UserTag> =
        userTagRepository.searchUserTags(channelId, query)
}
