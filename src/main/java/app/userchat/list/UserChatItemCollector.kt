/*
 * Receives each list of UserChatEntry from upstream, drops repeated chats and sorts the rest by
 * the view model's current sort order and selected filter. It then turns every entry into a
 * UserChatItemState and emits the whole list downstream in one call. Sort order and filter are
 * read again on every emission, so a change applies from the next upstream list.
 */
package app.userchat.list

import app.chat.preview.UserChatPreviewSubText
import app.chat.state2.UserChatItemState
import app.medium.MediumIdentity
import app.util2.TimeUtils2
import io.channel.desk.android.domain.enumerate.MediumType
import kotlinx.coroutines.flow.FlowCollector

/**
 * [UserChatEntry] 목록을 중복 제거, 정렬한 뒤 [UserChatItemState] 목록으로 매핑하여
 * [collector] 로 방출합니다.
 */
internal class UserChatItemCollector<T>(
    private val collector: FlowCollector<List<UserChatItemState>>,
    private val viewModel: UserChatListViewModel,
    private val mediumIdentities: List<MediumIdentity>
) : FlowCollector<T> {

    /**
     * Upstream must emit List<UserChatEntry>; any other value fails the cast.
     */
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val userChatEntries = (value as List<UserChatEntry>)
            .filterDuplication()
            .sortedWith(
                UserChatComparator(
                    sortOrder = viewModel.sortOrder.value,
                    userChatQuery = viewModel.selectedQuery
                )
            )

        val userChatItems = userChatEntries.map { entry ->
            with(entry.userChatItem) {
                // alert and unread fall back to 0 when there is no session. isOnline is true only
                // when the medium is not Phone and the last message's personType is "user".
                UserChatItemState(
                    chatId = userChat.id,
                    userProfileUrl = user?.avatarUrl,
                    channelMedium = getMediumIdentity(userChat.mediumKey),
                    userName = user?.name,
                    blocked = user?.blocked,
                    assigneeName = entry.assignedManagerName,
                    updatedAt = TimeUtils2.formatTimeAgo(userChat.updatedAt, false),
                    title = userChat.title,
                    userChatPreviewSubText = UserChatPreviewSubText.forUserChat(
                        userChat = userChat,
                        message = message,
                        isMe = entry.isMe,
                        hasAssignedManager = entry.messageManagerName != null,
                        managerName = entry.messageManagerName
                    ),
                    isJoinableMeet = userChat.liveMeetId != null,
                    alert = session?.alert ?: 0,
                    unread = session?.unread ?: 0,
                    notResponded = userChat.mediumType != MediumType.Phone && message?.personType == "user",
                    tagContainerElements = entry.tagElements
                )
            }
        }

        collector.emit(userChatItems)
    }

    /**
     * Returns null when no identity has a matching mediumKey.
     */
    private fun getMediumIdentity(mediumKey: String?) =
        mediumIdentities.find { it.mediumKey == mediumKey }

    /**
     * distinctBy keeps the first entry per chat id in upstream order, so [A1, B, A2] becomes [A1,
     * B] before sorting.
     */
    private fun List<UserChatEntry>.filterDuplication() =
        distinctBy { it.userChatItem.userChat.id }
}
