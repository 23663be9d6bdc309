/*
 * Pairs horizontal and vertical edge states; the default uses BOTH for each.
 */
package zoom.gesture

data class ScrollEdge(
    val horizontal: Edge,
    val vertical: Edge,
) {
    internal companion object {
        val DEFAULT = ScrollEdge(Edge.BOTH, Edge.BOTH)
    }
}
