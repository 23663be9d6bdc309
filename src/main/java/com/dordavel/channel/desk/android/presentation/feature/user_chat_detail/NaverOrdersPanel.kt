/*
 * A user chat panel that wraps a SummaryPanel. INITIAL starts it as Hidden.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.NaverOrdersPanelState as SummaryPanel

data class NaverOrdersPanel(
    val state: SummaryPanel
) : UserChatPanel {
    companion object {
        val INITIAL = NaverOrdersPanel(
            state = SummaryPanel.Hidden
        )
    }
}
