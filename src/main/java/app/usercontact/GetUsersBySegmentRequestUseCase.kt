/*
 * Fetches one page of a channel's users that match a segment query, in descending order.
 */
package app.usercontact

import com.dordavel.channel.desk.android.model.api.OrExpression
import io.channel.desk.android.domain.model.User
import repository.UserRepository

class GetUsersBySegmentRequestUseCase(
    private val userRepository: UserRepository
) {
    suspend fun getUsersBySegment(
        channelId: String,
        query: List<OrExpression>,
        since: String?
    ): Pair<List<User>, String?> {
        val order = "desc"
        val limit = 50
        // Pairs a page of at most 50 users with the repository's next value for fetching later
        // pages.
        return userRepository.queryUsers(channelId, query, order, limit, since)
            .let { it.users to it.next }
    }
}
