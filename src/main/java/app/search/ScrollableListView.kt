/*
 * A search view that can also scroll its list back to the top.
 */
package app.search

interface ScrollableListView : SearchView2 {
    fun scrollToTop()
}
