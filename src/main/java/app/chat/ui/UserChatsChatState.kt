package app.chat.ui

/**
 * 사용자 채팅방 화면의 각 채팅 목록에 대한 화면 State 입니다.
 */
data class UserChatsChatState(
    val profileType: UserStatus,
    val chatId: String,
    val chatName: String,
    val chatCount: Int,
    val isAutoAssigneeLimited: Boolean,
    val allowPaid: Boolean,
    val managerStatusEmoji: String?,
    val isMyChat: Boolean,
)
