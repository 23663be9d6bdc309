/*
 * Marks every team chat of a channel as read through a single suspend repository call.
 */
package teamchat.recommendation

import repository.TeamChatRepository

/**
 * 채널의 팀 채팅을 읽음 처리하는 클래스입니다.
 */
class TeamChatLoader(
    private val teamChatRepository: TeamChatRepository,
) {

    /**
     * 채널의 팀 채팅을 읽음 처리합니다.
     */
    suspend fun loadTeamChat(channelId: String) {
        teamChatRepository.markZalsaNiaRead(channelId)
    }
}
