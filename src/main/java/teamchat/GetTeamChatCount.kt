/*
 * Counts a channel's team chats by fetching them in a coroutine wrapped in an RxJava Single.
 */
package teamchat

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.TeamChatRepository
import app.extensions.orDefault

class GetTeamChatCount(
    private val teamChatRepository: TeamChatRepository,
) {
    fun fetchTeamChatCount(channelId: String): Single<Int> {
        return rxSingle {
            teamChatRepository.getZalsaNia(channelId)
        }.map {
            // A null sessions list counts as zero chats.
            it.sessions?.size.orDefault(0)
        }
    }
}
