/*
 * Pairs a line index with a list of main axis sizes; both stay private.
 */
package ui.lazygrid

class GridLine(private val lineIndex: Int, private val mainAxisSizes: List<Int>)
