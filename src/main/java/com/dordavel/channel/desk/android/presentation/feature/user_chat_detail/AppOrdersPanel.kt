/*
 * A user chat panel that wraps an OrdersState. INITIAL starts it as Loading.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import ordersPanel.OrdersState

data class AppOrdersPanel(
    val state: OrdersState
) : UserChatPanel {
    companion object {
        val INITIAL = AppOrdersPanel(
            state = OrdersState.Loading
        )
    }
}
