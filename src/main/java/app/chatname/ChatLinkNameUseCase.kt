/*
 * Resolves a chat's name once through suspend reads rather than as a stream. A group gives its
 * title, a direct chat gives its managers' names sorted and comma-joined, a user chat gives the
 * user's name, and any other chat gives null.
 */
package app.chatname

import app.compare.ComparisonUtils
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.UserChat
import repository.ManagerRepository
import repository.UserRepository

/**
 * 채팅 연결 이름을 해석하는 UseCase
 */
internal class ChatLinkNameUseCase(
    private val managerRepository: ManagerRepository,
    private val userRepository: UserRepository,
) {
    /**
     * 채팅의 연결 이름을 해석합니다.
     *
     * @param chat 채팅 엔터티
     * @param managerId 매니저 ID
     * @return 해석된 채팅 이름
     */
    suspend fun resolveLinkName(chat: Chat?, managerId: String?): String? = when (chat) {
        is Group -> chat.title
        is DirectChat -> {
            // For a chat with oneself every id is kept. Otherwise the given managerId is removed,
            // so the name lists the other participants; a null managerId removes nothing.
            val managerIds = if (chat.isMine()) {
                chat.managerIds
            } else {
                chat.managerIds.filter { it != managerId }
            }
            // Sorting with ComparisonUtils.compareStrings makes the order independent of the
            // repository's order. An empty result joins to "" rather than null.
            managerRepository.getManagersByIds(managerIds)
                .map { it.getName() }
                .sortedWith { name1, name2 -> ComparisonUtils.compareStrings(name1, name2) }
                .joinToString(",")
        }
        is UserChat -> userRepository.getUserById(chat.userId)?.name
        else -> null
    }
}
