/*
 * Contract the activity drives: set the adapter model first, then load a first page on open or
 * refresh, and next pages on scroll.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import base.Releasable

internal interface PostLogAllHistoryPresenter : Releasable {

    fun setAdapterModel(model: PostLogAdapterModel)

    fun loadFirstPage(
        channelId: String,
        userId: String,
        postLogContactType: PostLogContactType,
    )

    fun loadNextPage()
}
