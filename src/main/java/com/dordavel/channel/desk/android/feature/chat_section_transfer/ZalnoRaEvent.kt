/*
 * User actions on the transfer screen; only a section tap carries data, the id of the section
 * picked.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer

sealed interface ZalnoRaEvent {
    object OnBackClick : ZalnoRaEvent
    object OnConfirmClick : ZalnoRaEvent
    object OnCancelClick : ZalnoRaEvent
    data class OnSectionClick(val sectionId: String) : ZalnoRaEvent
}
