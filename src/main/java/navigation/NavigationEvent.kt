/*
 * Value type for one navigation event, holding its swipe edge, progress, touch point and frame
 * time. Equality, hashing and text output cover all five fields.
 */
package navigation

class NavigationEvent(
    val swipeEdge: Int = 2,
    val progress: Float = 0f,
    val touchX: Float = 0f,
    val touchY: Float = 0f,
    val frameTimeMillis: Long = 0L,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NavigationEvent

        return touchX == other.touchX &&
            touchY == other.touchY &&
            progress == other.progress &&
            swipeEdge == other.swipeEdge &&
            frameTimeMillis == other.frameTimeMillis
    }

    /**
     * Combines the fields in the same order equals checks them, using multiplier 31. For an
     * all-default event the steps give 0, 0, 0, 31*0+2=2, then 31*2+0=62.
     */
    override fun hashCode(): Int {
        var result = touchX.hashCode()
        result = 31 * result + touchY.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + swipeEdge.hashCode()
        result = 31 * result + frameTimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationEvent(touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge, " +
            "frameTimeMillis=$frameTimeMillis)"
    }

    companion object
}
