/*
 * Immutable holder of banner flags and nullable values, compared field by field as a data class.
 */
package app.userchat3

/**
 * Callers may leave out hasBlockedRecipient, which then defaults to false.
 */
data class UserChatBannerState(
    val showSmsOption: Boolean,
    val dayUntilIndebted: Int?,
    val showEmailInfo: Boolean,
    val blocked: Boolean?,
    val showCloseChatToInbound: Boolean,
    val showOpenChatIfPostCall: Boolean,
    val hasBlockedRecipient: Boolean = false,
)
