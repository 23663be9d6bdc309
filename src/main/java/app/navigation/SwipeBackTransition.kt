/*
 * Builds a SwipeableScene from the last two entries of the list, passing along the drag offset,
 * parallax, dimming and screen width fixed at construction; a list with fewer than two entries
 * yields null.
 */
package app.navigation

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope

/**
 * Swipe back transition strategy.
 *
 * Only handles 2-entry transitions (current screen + back stack entry).
 * Returns null when fewer than two entries exist.
 */
class SwipeBackTransition(
    private val dragOffset: Float,
    private val enableParallax: Boolean,
    private val enableDimming: Boolean,
    private val screenWidth: Float,
) : SceneStrategy<CacheKey> {
    override fun SceneStrategyScope<CacheKey>.calculateScene(
        entries: List<NavEntry<CacheKey>>,
    ): Scene<CacheKey>? {
        // Need at least 2 entries for swipe back (current + back target)
        if (entries.size < 2) return null

        val topEntry = entries.last()           // Current screen
        val bottomEntry = entries[entries.lastIndex - 1]  // Back target

        // Order decides the layers: with entries [A, B, C], C becomes topEntry and B bottomEntry,
        // while A is ignored.
        return SwipeableScene(
            topEntry = topEntry,
            bottomEntry = bottomEntry,
            dragOffset = dragOffset,
            enableParallax = enableParallax,
            enableDimming = enableDimming,
            screenWidth = screenWidth,
        )
    }
}
