/*
 * Callable that truncates a numeric argument to an index and returns function applied to that list
 * element; a bad type or index throws.
 */
package app.chat.lounge

class IndexedListMapper(
    private val function: (Any?) -> Any?,
    private val list: List<*>
) : (Any?) -> Any? {
    fun mapItem(index: Int): Any? = function.invoke(list[index])

    override fun invoke(p1: Any?): Any? {
        return mapItem((p1 as Number).toInt())
    }
}
