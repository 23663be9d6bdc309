/*
 * Phases of a swipe; the drag controller accepts offsets only while dragging.
 */
package app.navigation

enum class SwipeState {
    Idle,
    DraggingBack,
    DraggingForward,
    Settling,
}
