/*
 * Forwards a blocked-users query to the repository unchanged, defaulting to "desc" sort order and
 * a limit of 50 when the caller omits them.
 */
package app.blockeduser

import com.dordavel.channel.desk.android.model.response.UsersBlockedResponse
import repository.UserRepository

class FetchBlockedUsersUseCase(
    private val userRepository: UserRepository,
) {
    suspend fun fetch(
        channelId: String,
        query: String?,
        since: String?,
        sortOrder: String? = "desc",
        limit: Int = 50,
    ): UsersBlockedResponse {
        return userRepository.getBlockedUsers(channelId, query, since, sortOrder, limit)
    }
}
