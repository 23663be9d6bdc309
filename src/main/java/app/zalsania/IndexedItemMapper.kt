/*
 * Turns a list and a transform into an index-to-value function. The index must lie within the
 * bounds of items.
 */
package app.zalsania

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
