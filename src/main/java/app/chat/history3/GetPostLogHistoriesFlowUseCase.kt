/*
 * Reads the first page of messages sent to one user through one contact type (a mobile number,
 * for example), newest first as the server gives them.
 */
package app.chat.history3

import com.dordavel.channel.desk.android.model.api.PostLog
import io.channel.desk.android.domain.model.User
import repository.PostLogRepository

class GetPostLogHistoriesFlowUseCase(
    private val postLogRepository: PostLogRepository,
) {
    suspend operator fun invoke(channelId: String, user: User, contactType: String, limit: Int): List<PostLog> =
        postLogRepository.getPostLogs(channelId, contactType, user.id, null, limit).postLogs.orEmpty()
}
