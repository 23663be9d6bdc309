/*
 * The shape of a meet grid: how many cells across and down, and how many items it holds.
 */
package app.selratro

data class Grid(val columns: Int, val rows: Int) {
    val capacity: Int get() = columns * rows
}
