/*
 * Holds window bounds wrapped in an a_2 value together with a density, and exposes the bounds as a
 * Rect. The public constructor wraps a plain Rect, while the internal one takes the wrapper
 * directly. Equality, hashing and string form all use both the wrapper and density, so two
 * instances match only when both agree.
 */
package app.windowmetrics

import android.graphics.Rect
import androidx.window.core.Bounds

/**
 * WindowMetrics provides information about a window
 */
class WindowMetrics internal constructor(
    _bounds: Bounds,
    private val density: Float
) {

    constructor(bounds: Rect, density: Float) : this(Bounds(bounds), density)

    /**
     * Window bounds.
     *
     * @return the rectangle representing the window bounds.
     */
    fun getBounds(): Rect {
        return _bounds.toRect()
    }

    /**
     * Keeps the constructor argument as a property so getBounds, equals, hashCode and toString can
     * read it.
     */
    private val _bounds = _bounds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Exact class comparison, so only another WindowMetrics can match.
        if (other?.javaClass != WindowMetrics::class.java) return false

        other as WindowMetrics
        if (_bounds != other._bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        // Standard 31-multiplier combination, consistent with equals because it uses the same two
        // fields.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=${_bounds}, density=${density})"
    }
}
