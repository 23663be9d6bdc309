/*
 * Same behaviour as IndexedItemMapper: it maps an index to the transformed list element at that
 * position.
 */
package app.zalsania

class IndexedItemMapperCopy(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
