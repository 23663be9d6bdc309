/*
 * Wraps GroupRepository.createGroupChat so callers get only the resulting Group and not the rest
 * of the response.
 */
package app.thread3

import io.channel.desk.android.domain.model.Group
import repository.GroupRepository

/**
 * All arguments are passed on unchanged; the section id is null when omitted.
 */
class JoinGroupUseCase(
    private val groupRepository: GroupRepository,
) {
    /**
     * Joins (or creates) a team chat group for the given [chatId].
     *
     * @param channelId The channel identifier.
     * @param chatId The chat identifier.
     * @param initialTeamChatSectionId The team chat section to place the group in.
     */
    suspend fun join(
        channelId: String,
        chatId: String,
        initialTeamChatSectionId: String? = null,
    ): Group = groupRepository.createGroupChat(channelId, chatId, initialTeamChatSectionId).group
}
