/*
 * Immutable count of sent macros that saturates at three; each change returns a new instance.
 */
package app.review.nudge

/**
 * カウンター: マクロ送信回数。
 * 条件: カウント 3回到達。
 */
data class MacroSentCounter(val count: Int) {
    /**
     * Example: count 2 increments to 3, after which increment returns the same instance.
     */
    val isLimitReached: Boolean get() = count >= 3

    // 上限を超えても加算しない。
    fun increment(): MacroSentCounter =
        if (isLimitReached) this else copy(count = count + 1)

    fun reset(): MacroSentCounter = MacroSentCounter(0)

    companion object {
        fun empty() = EMPTY

        private val EMPTY = MacroSentCounter(0)
    }
}
