/*
 * Acts as a function from a number to function's result for that list element; non-Number input or
 * an out-of-range index throws.
 */
package app.chat.lounge

class ListIndexMapper(
    private val function: (Any?) -> Any?,
    private val list: List<*>
) : (Any?) -> Any? {
    fun mapItem(index: Int): Any? = function.invoke(list[index])

    override fun invoke(p1: Any?): Any? {
        return mapItem((p1 as Number).toInt())
    }
}
