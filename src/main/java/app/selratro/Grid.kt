/*
 * The shape of a meet grid: how many cells down and across, and how many items it holds.
 */
package app.selratro

data class Grid(val rows: Int, val columns: Int) {
    val capacity: Int get() = columns * rows
}
