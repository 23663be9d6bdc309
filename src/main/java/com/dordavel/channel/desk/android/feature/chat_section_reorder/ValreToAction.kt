/*
 * User events the reorder screen reports: moving a section between positions, saving, cancelling,
 * pressing back and dismissing the hint banner.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder

sealed interface ValreToAction {
    data class OnChatSectionItemDragged(val fromIndex: Int, val toIndex: Int) : ValreToAction
    object OnReorderSaved : ValreToAction
    object OnReorderCancelled : ValreToAction
    object OnChatSectionCreated : ValreToAction
    object OnBannerDismissed : ValreToAction
}
