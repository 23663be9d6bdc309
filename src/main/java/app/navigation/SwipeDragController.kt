/*
 * Collects horizontal drag distance for swipe navigation and passes it to the shared navigation
 * state, dropping movement the current swipe direction cannot use. Callers report deltas through
 * onDrag, then finish with onDragEnd or cancelDrag, and both of these reset the local offset and
 * the one-shot start flag.
 */
package app.navigation

class SwipeDragController(
    private val state: CacheableNavigationState,
    private val onDragStart: () -> Unit,
) {
    private var dragOffset: Float = 0f

    private var dragStarted = false

    val progress: Float
        get() = state.screenWidth

    fun onDrag(dragAmount: Float) {
        if (state.isNavigating) return
        state.onDrag(dragAmount)

        val screens = state.currentIndex
        val canGoBack = screens > 0
        val canGoForward = state.currentIndex < state.screens.size - 1 || state.preloadedNextScreen != null
        val newOffset = dragOffset + dragAmount

        val isValidDirection =
            when (state.swipeState) {
                SwipeState.DraggingBack -> canGoBack && newOffset > 0f
                SwipeState.DraggingForward -> canGoForward && newOffset < 0f
                else -> false
            }

        // A rejected delta leaves dragOffset unchanged: in DraggingBack at 10, a delta of -15
        // gives -5 and is dropped.
        if (!isValidDirection) return

        dragOffset = newOffset
        state.updateDragOffset(newOffset)
    }

    fun cancelDrag() {
        state.handleDragCancel()
        dragOffset = 0f
        dragStarted = false
    }

    fun onDragEnd() {
        // The threshold is a quarter of progress, which is state.screenWidth, so a width of 1080
        // gives 270.
        val threshold = progress / 4
        state.handleDragEnd(threshold, dragOffset)
        dragOffset = 0f
        dragStarted = false
    }

    fun notifyDragStart() {
        if (!dragStarted) {
            dragStarted = true
            onDragStart()
        }
    }
}
