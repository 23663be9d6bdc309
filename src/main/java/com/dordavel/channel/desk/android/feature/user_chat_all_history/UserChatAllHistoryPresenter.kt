/*
 * Contract the history screen drives: set the adapter model first, then call loadInitial before
 * loadMore, and observe events.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import base.Releasable

interface UserChatAllHistoryPresenter : Releasable {
    fun loadMore()
    fun loadInitial(channelId: String, userId: String, currentUserChatId: String?)
    fun observeEvents(channelId: String?, managerId: String?, userChatId: String?, userId: String?)
    fun setAdapterModel(model: CalteVikDataSource)
}
