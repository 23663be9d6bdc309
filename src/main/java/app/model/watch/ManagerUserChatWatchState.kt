/*
 * A manager's user chat notification settings as the settings screen shows them: the default
 * watch, the missed chat alert and, for managers who can read every user chat, the unassigned chat
 * alert and whether the channel's plan lets it be shown.
 */
package app.model.watch

import io.channel.desk.android.domain.enumerate.WatchType

sealed interface ManagerUserChatWatchState {
    val settingWatch: WatchType
    val receiveMissedChatAlert: Boolean

    data class AllScopeWatchState(
        override val settingWatch: WatchType,
        val receiveUnassignedAlert: Boolean,
        override val receiveMissedChatAlert: Boolean,
        val showReceiveUnassignedAlert: Boolean,
    ) : ManagerUserChatWatchState

    data class PartialScopeWatchState(
        override val settingWatch: WatchType,
        override val receiveMissedChatAlert: Boolean,
    ) : ManagerUserChatWatchState
}
