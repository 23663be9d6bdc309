package app.segment.list

import com.dordavel.channel.desk.android.enumerate.LoadState

interface SegmentSelectView {
    fun showLoadState(loadState: LoadState)
    fun scrollToTop()
}
