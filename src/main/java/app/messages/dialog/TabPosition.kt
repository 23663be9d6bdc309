/*
 * Holds a tab's horizontal start and width in Dp, with the right edge derived from them.
 */
package app.messages.dialog

import androidx.compose.ui.unit.Dp

class TabPosition internal constructor(val left: Dp, val width: Dp) {
    /**
     * Computed on each read and not stored, so equals and hashCode leave it out.
     */
    val right: Dp
        get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String =
        "TabPosition(left=$left, right=$right, width=$width)"
}
