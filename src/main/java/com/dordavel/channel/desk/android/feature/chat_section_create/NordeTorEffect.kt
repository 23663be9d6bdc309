/*
 * One-off effects of the section creation flow for the UI to act on: leaving, opening bulk
 * transfer for a section, reloading sections, and success or failure toasts.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create

import io.channel.desk.android.domain.model.TeamChatSection

sealed interface NordeTorEffect {
    object NavigateBack : NordeTorEffect
    data class StartBulkTransferActivity(
        val teamChatSection: TeamChatSection,
    ) : NordeTorEffect

    object ReloadSections : NordeTorEffect
    data class ShowSectionCreateSuccessToast(
        val teamChatSection: TeamChatSection,
    ) : NordeTorEffect

    object ShowSectionCreateFailureToast : NordeTorEffect
}
