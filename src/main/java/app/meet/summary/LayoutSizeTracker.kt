/*
 * Reports whether a Compose layout is attached with a non-zero size, and what that size is,
 * through LiveKit's VideoSinkVisibility checks. onPlaced records the latest coordinates and
 * notifies only when visibility or size changes, and detach clears them.
 */
package app.meet.summary

import androidx.compose.ui.layout.LayoutCoordinates
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.video.VideoSinkVisibility

/**
 * [LayoutCoordinates]의 부착 여부와 크기로 가시성과 크기를 알려 주는 [VideoSinkVisibility].
 */
class LayoutSizeTracker : VideoSinkVisibility() {

    private var coordinates: LayoutCoordinates? = null
    /**
     * Computed while coordinates is still null, so tracking starts as not visible with size 0 x 0.
     */
    private var wasVisible: Boolean = isVisible()
    private var lastSize: Track.Dimensions = size()

    /**
     * A detached node, or one with zero width or height, counts as not visible.
     */
    override fun isVisible(): Boolean = coordinates?.isAttached == true
        && coordinates?.size?.width != 0
        && coordinates?.size?.height != 0

    override fun size(): Track.Dimensions = Track.Dimensions(
        width = coordinates?.size?.width ?: 0,
        height = coordinates?.size?.height ?: 0,
    )

    fun detach() {
        if (coordinates == null) return
        coordinates = null
        notifyChanged()
    }

    fun onPlaced(layoutCoordinates: LayoutCoordinates) {
        coordinates = layoutCoordinates
        // 가시성이나 크기가 바뀐 경우에만 알린다.
        val visible = isVisible()
        val size = size()
        // For example, a resize from 100 x 50 to 100 x 60 notifies even though the node stays
        // visible.
        if (wasVisible != visible || lastSize != size) notifyChanged()
        wasVisible = visible
        lastSize = size
    }
}
