/*
 * Reorder screen state that keeps the starting section ids beside the sections' current order.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder

import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.model.TeamChatSection

data class ValreToUiState(
    val channelId: String,
    val managerId: String,
    val originalOrderSectionIds: ImmutableList<String>, // 변경 적용 여부를 판단하기 위한 정보를 diff로 사용하기 위해 저장
    val newOrderedTeamChatSections: ImmutableList<TeamChatSection>,
    val shouldShowHowToReorderBanner: Boolean,
) {
    /**
     * Evaluated once per instance, so each copy() with a new order recomputes it.
     */
    val orderChanged: Boolean = originalOrderSectionIds != newOrderedTeamChatSections.map { it.id }
}
