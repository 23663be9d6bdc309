/*
 * A user chat panel that wraps a SummaryPanel. INITIAL starts it as Empty.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import summarypanel.SummaryPanel

data class NaverOrdersPanel(
    val state: SummaryPanel
) : UserChatPanel {
    companion object {
        val INITIAL = NaverOrdersPanel(
            state = SummaryPanel.Empty
        )
    }
}
