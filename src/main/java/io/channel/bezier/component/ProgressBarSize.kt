/*
 * Bar sizes with heights in dp; fromId returns null for unknown ids.
 */
package io.channel.bezier.component

enum class ProgressBarSize(val id: Int, val heightDp: Int) {
    S(0, 4),
    M(1, 6);

    companion object {
        fun fromId(id: Int): ProgressBarSize? = entries.find { it.id == id }
    }
}
