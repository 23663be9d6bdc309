package app.segment.list

interface SegmentListUpdater {
    fun submitItems(items: List<SegmentItem>, commitCallback: () -> Unit)
}
