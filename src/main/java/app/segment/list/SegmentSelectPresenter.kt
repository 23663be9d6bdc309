package app.segment.list

import base.Releasable

interface SegmentSelectPresenter : Releasable {
    fun setAdapter(adapter: SegmentListUpdater)
    fun setView(view: SegmentSelectView)
    fun onQueryChanged(query: String)
    fun loadSegments(selectedSegmentId: String?, channelId: String)
}
