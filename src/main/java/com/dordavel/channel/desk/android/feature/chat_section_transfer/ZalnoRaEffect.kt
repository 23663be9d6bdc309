/*
 * One-shot effects the transfer screen reacts to: a success toast naming the target section, a
 * failure toast, or leaving the screen.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer

import io.channel.desk.android.domain.model.TeamChatSection

sealed interface ZalnoRaEffect {
    data class ShowTeamChatSectionMoveSucceedToast(val section: TeamChatSection) :
        ZalnoRaEffect

    object ShowMoveFailedToast : ZalnoRaEffect
    object NavigateBack : ZalnoRaEffect
}
