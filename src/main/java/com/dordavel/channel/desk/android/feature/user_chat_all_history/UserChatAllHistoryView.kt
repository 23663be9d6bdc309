/*
 * Callbacks the presenter uses to toggle the empty state and show the loading, idle or error
 * state.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import com.dordavel.channel.desk.android.enumerate.LoadState
import base.BaseView2

interface UserChatAllHistoryView : BaseView2 {
    fun updateEmptyView(count: Int)
    fun setLoadState(loadState: LoadState)
}
