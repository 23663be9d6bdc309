/*
 * Signals emitted once on the view model's events flow after user actions finish.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

sealed class ChatSectionDialogAction {
    data object Confirm : ChatSectionDialogAction()

    data object Cancel : ChatSectionDialogAction()

    data object Dismiss : ChatSectionDialogAction()
}
