/*
 * The tab sets of the user chat list: the common one by chat state (opened, snoozed, missed,
 * closed) and the Alf one (opened, snoozed); each tab's title is its translation key.
 */
package app.userchat.list

import app.ui.text.TranslationKey
import app.ui.text.TranslationKeys

enum class UserChatTabType(val tabTitles: List<TranslationKey>) {
    Common(
        listOf(
            TranslationKeys.chat.state.userChatState.opened,
            TranslationKeys.chat.state.userChatState.snoozed,
            TranslationKeys.chat.state.userChatState.missed,
            TranslationKeys.chat.state.userChatState.closed,
        )
    ),
    Alf(
        listOf(
            TranslationKeys.chat.state.userChatState.opened,
            TranslationKeys.chat.state.userChatState.snoozed,
        )
    ),
}
