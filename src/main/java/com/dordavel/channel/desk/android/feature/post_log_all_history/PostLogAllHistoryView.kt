/*
 * Lets the presenter report Loading, Idle, Empty or Error to the screen.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import com.dordavel.channel.desk.android.enumerate.LoadState
import base.BaseView2

internal interface PostLogAllHistoryView : BaseView2 {

    fun setLoadState(loadState: LoadState)
}
