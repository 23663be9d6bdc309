/*
 * Turns a list index into a type by applying typeOf to the item at that index; an index outside
 * items throws.
 */
package app.zalsania

internal class ItemTypeMapper(private val typeOf: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {

    override fun invoke(p1: Int) = getTypeAt(p1)

    fun getTypeAt(index: Int): Any? {
        return typeOf.invoke(items.get(index))
    }
}
