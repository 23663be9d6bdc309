/*
 * Builds a live list of chat recommendations for one manager in a channel, with up to five team
 * chats followed by up to three direct-chat partners. The suggested ids are fetched once per
 * collection. Five repository flows are then combined, so the list is rebuilt whenever group data,
 * manager data, online status, group membership or one-to-one chats change. Joined groups and
 * existing one-to-one partners are filtered out before the caps apply.
 */
package teamchat.recommendation

import app.chat.recommend.ChatEntry
import app.chat.recommend.RecommendedDirectChat
import app.chat.recommend.TeamChatSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import repository.DirectChatRepository
import repository.GroupRepository
import repository.ManagerRepository
import repository.OnlineRepository
import repository.TeamChatRepository

/**
 * 유저의 팀 채팅 추천 목록을 가져오는 UseCase 입니다.
 */
class GetTeamChatRecommendationsUseCase(
    private val teamChatRepository: TeamChatRepository,
    private val managerRepository: ManagerRepository,
    private val groupRepository: GroupRepository,
    private val directChatRepository: DirectChatRepository,
    private val onlineRepository: OnlineRepository,
) {

    /**
     * 팀 채팅 추천 목록을 가져옵니다.
     */
    operator fun invoke(
        channelId: String,
        managerId: String,
    ): Flow<List<ChatEntry>> = flow {
        // The flow builder is cold, so this runs once per collector, and the suggested ids stay
        // fixed for that collection while their details and exclusions stay live.
        val recommendations = teamChatRepository.getTeamChatRecommendations(channelId)

        // combine emits nothing until all five flows have emitted at least once, then recomputes
        // on every later emission from any of them.
        emitAll(
            // 추천 대상과 함께 추천에서 제외할 대상 목록을 추출합니다. (이미 가입한 그룹, 1:1 대화중인 DM 상대)
            combine(
                groupRepository.observeGroupsByIds(
                    channelId,
                    recommendations.groups.map { it.id }
                ),
                managerRepository.observeManagersByIds(
                    recommendations.managers.map { it.id }
                ),
                getOnlineManagerIds(
                    channelId,
                    involvedManagerIds = recommendations.managers.map { it.id }
                ),
                getJoinedGroupIds(channelId, managerId),
                getDirectChatCreatedManagerIds(channelId, managerId)
            ) { groups, managers, onlineManagerIds, joinedGroupIds, directChatManagerIds ->
                val recommendedGroups = groups
                    .filterNot {
                        // Exclusion happens before take, so seven suggested groups with two joined
                        // yields five, not three.
                        joinedGroupIds.contains(it.id)
                    }
                    .take(5).map {
                        TeamChatSummary(group = it)
                    }

                val recommendedManagers = managers
                    .filterNot {
                        // Only partners from one-to-one chats are excluded, so managers met only
                        // in multi-person chats can still be suggested.
                        directChatManagerIds.contains(it.id)
                    }
                    .take(3).map {
                        RecommendedDirectChat(
                            manager = it,
                            onlineManagerIds = onlineManagerIds.toSet()
                        )
                    }

                // Groups always come before managers, and the list holds at most eight entries.
                recommendedGroups + recommendedManagers
            }
        )
    }

    /**
     * DirectChat 목록에서 상대방(본인 제외) 매니저 ID 추출
     *
     * @return 해당 매니저 ID 목록
     */
    private fun getDirectChatCreatedManagerIds(
        channelId: String,
        managerId: String,
    ): Flow<Set<String>> =
        directChatRepository
            .getDirectChatsFlow(
                channelId = channelId,
                managerId = managerId
            )
            .map { directChats ->
                directChats
                    .filter { it.isOneByOneChat() }
                    .mapNotNull { chat ->
                        chat.managerIds.firstOrNull { it != managerId }
                    }
                    .toSet()
            }

    /**
     * The scan makes this flow emit an empty set at once. An id that was seen once stays in the
     * set even if a later emission omits it.
     */
    private fun getJoinedGroupIds(
        channelId: String,
        managerId: String,
    ): Flow<Set<String>> =
        groupRepository
            .observeGroupsByManager(channelId = channelId, managerId = managerId)
            .map { joinedGroups -> joinedGroups.mapNotNull { it?.id }.toSet() }
            // 빈 목록에서 시작해 지금까지 받은 그룹 ID를 누적합니다.
            .scan(emptySet()) { accumulated, groupIds -> accumulated + groupIds }

    /**
     * Keeps only manager entries that carry a personId, and the resulting set is passed to every
     * direct-chat suggestion.
     */
    private fun getOnlineManagerIds(
        channelId: String,
        involvedManagerIds: List<String>
    ): Flow<Set<String>> = onlineRepository.getOnlinesByIdsFlow(
        channelId = channelId,
        personType = "manager",
        personIds = involvedManagerIds
    ).map { onlines ->
        onlines.filter { it.personType == "manager" }.mapNotNull { it.personId }.toSet()
    }

    companion object
}
