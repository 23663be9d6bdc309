/*
 * Lists the three outcomes a chat section dialog can report: confirm, cancel or dismiss.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

sealed interface ChatSectionDialogAction {
    object Confirm : ChatSectionDialogAction
    object Cancel : ChatSectionDialogAction
    object Dismiss : ChatSectionDialogAction
}
