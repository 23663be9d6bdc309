/*
 * Watches a View's layout and scroll events through its ViewTreeObserver and debounces them on a
 * main-thread handler, so a check runs two seconds after the last event. The check compares
 * partial visibility and size with recorded values and calls onVisibilityChanged when they differ.
 * detach removes the listeners, any pending check and the host link.
 */
package app.visibility

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.tracking.TrackInfo.Size

class ViewVisibilityTracker(private val view: View) : ViewVisibility() {

    interface VisibilityHost {
        var viewVisibility: ViewVisibilityTracker?
    }

    /**
     * Bound to the main looper, so delayed checks run on the UI thread, where View state is read.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    private val scrollListener =
        ViewTreeObserver.OnScrollChangedListener { onScrollChanged() }

    /**
     * Reused buffers, so a check allocates nothing; location receives x and y in window
     * coordinates.
     */
    private val location = IntArray(2)
    private val viewRect = Rect()
    private val displayRect = Rect()

    private var wasVisible = false
    private var lastSize = Size(0, 0)

    /**
     * Listeners are registered at construction, so detach is needed to remove them.
     */
    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)

        (view as? VisibilityHost)?.let {
            it.viewVisibility = this
        }
    }

    private fun onGlobalLayout() {
        scheduleCheck()
    }

    /**
     * A non-VISIBLE ancestor hides the view, and a non-View parent such as the root ends the walk
     * as visible.
     */
    private fun isVisibleUpTree(view: View): Boolean {
        if (view.visibility != View.VISIBLE) return false

        val parent = view.parent
        return if (parent is View) {
            isVisibleUpTree(parent)
        } else {
            true
        }
    }

    // Debounces layout and scroll events: only the last one within the delay triggers a check.
    private fun scheduleCheck() {
        // A null token removes every pending callback, so a burst of events yields one check.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            { runDelayedCheck() },
            VISIBILITY_CHECK_DELAY_MS
        )
    }

    private fun runDelayedCheck() {
        update()
    }

    private fun onScrollChanged() {
        scheduleCheck()
    }

    override fun detach() {
        super.detach()
        handler.removeCallbacksAndMessages(null)

        view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

        (view as? VisibilityHost)?.let {
            // Cleared only if the host still points here, so a newer tracker on the same view
            // keeps its link.
            if (it.viewVisibility == this) {
                it.viewVisibility = null
            }
        }
    }

    override fun isPartiallyVisible(): Boolean {
        if (view.windowVisibility != View.VISIBLE || !isVisibleUpTree(view)) {
            return false
        }

        view.getLocationInWindow(location)
        viewRect.set(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )

        view.getWindowVisibleDisplayFrame(displayRect)
        // Moves the frame to the origin so only its size bounds the view; a 1080x2000 frame
        // becomes (0,0,1080,2000), so a 50-pixel-tall view at y=1990 still overlaps.
        displayRect.offset(-displayRect.left, -displayRect.top)

        // intersect is true on any overlap and overwrites viewRect with that overlap.
        return viewRect.intersect(displayRect)
    }

    override fun currentSize(): Size {
        return Size(view.width, view.height)
    }

    // Calls onVisibilityChanged when the visibility or size differs from the recorded state.
    fun update() {
        val newVisible = isPartiallyVisible()
        val newSize = currentSize()

        if (newVisible != wasVisible || newSize != lastSize) {
            wasVisible = newVisible
            lastSize = newSize
            onVisibilityChanged()
        }
    }

    private companion object {
        const val VISIBILITY_CHECK_DELAY_MS = 2000L
    }
}
