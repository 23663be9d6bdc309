/*
 * True when any one banner condition holds; a null blocked counts as not blocked.
 */
package app.userchat3

fun UserChatBannerState.shouldShowBanner() =
    showSmsOption ||
        dayUntilIndebted != null ||
        showEmailInfo ||
        blocked == true ||
        hasBlockedRecipient ||
        showCloseChatToInbound ||
        showOpenChatIfPostCall
