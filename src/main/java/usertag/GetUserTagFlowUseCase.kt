/*
 * Returns the repository's live flow of a channel's user tags.
 */
package usertag

import io.channel.desk.android.domain.model.UserTag
import kotlinx.coroutines.flow.Flow
import repository.UserTagRepository

class GetUserTagFlowUseCase(
    private val userTagRepository: UserTagRepository,
) {
    operator fun invoke(channelId: String): Flow<List<UserTag>> {
        return userTagRepository.observeUserTags(channelId)
    }
}
