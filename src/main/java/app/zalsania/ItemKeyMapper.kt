/*
 * Turns a list index into a key by applying keyOf to the item at that index; an index outside
 * items throws.
 */
package app.zalsania

internal class ItemKeyMapper(private val keyOf: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {

    override fun invoke(p1: Int) = getKeyAt(p1)

    fun getKeyAt(index: Int): Any? {
        return keyOf.invoke(items.get(index))
    }
}
