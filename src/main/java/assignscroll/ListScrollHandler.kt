/*
 * What a list screen tells the code driving it about its list: whether it sits at the top, and
 * how to scroll back there and show the empty state.
 */
package assignscroll

interface ListScrollHandler {
    val isScrollOnTop: Boolean
    fun scrollToTop()
    fun setEmptyState(isEmpty: Boolean)
}
