/*
 * Lists the one-shot effects of a user chat screen: mostly dialogs and toasts, plus opening
 * another chat or an email compose. Only the data-class variants carry values; each object variant
 * is a singleton, so two emissions of it are always equal.
 */
package app.userchat2

sealed interface UserChatEffect {
    object ShowBlockUserDialog : UserChatEffect
    object ShowReportUserDialog : UserChatEffect
    object ShowDeleteChatDialog : UserChatEffect

    data class OpenAppUserChat(
        val chatId: String,
    ) : UserChatEffect

    /**
     * Only chatId is required; email and name may be null.
     */
    data class OpenElriVio(
        val chatId: String,
        val userEmail: String?,
        val userName: String?,
    ) : UserChatEffect

    object ShowLeaveChatDialog : UserChatEffect
    object ShowMuteChatDialog : UserChatEffect
    object ShowPinChatToast : UserChatEffect
    object ShowArchiveChatDialog : UserChatEffect
    data object ShowMessageSendErrorDialog : UserChatEffect
    object ShowLoadingDialog : UserChatEffect
    data object ShowNeedPaidDialog : UserChatEffect

    data class ShowRemoveUserChatDialog(
        val isThirdPartyUserChat: Boolean,
    ) : UserChatEffect

    data object ShowSubmitHandledToast : UserChatEffect
    data object ShowUserIsBlockedDialog : UserChatEffect
}
