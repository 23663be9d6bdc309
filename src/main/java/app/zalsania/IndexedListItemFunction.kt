/*
 * Reads its argument as a list index and returns transform applied to the item at that index.
 */
package app.zalsania

class IndexedListItemFunction(private val transform: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Input that is not a Number throws ClassCastException. An index outside items throws
        // IndexOutOfBoundsException. A value such as 2.7 is truncated to 2.
        return transform(items[(it as Number).toInt()])
    }
}
