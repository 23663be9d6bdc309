/*
 * Orders items by where their exact runtime class appears in a given list of classes, putting
 * nulls first and treating two items of the same class as equal.
 */
package dialog.order

import oo.OrderedItem

class ClassOrderComparator(
    private val order: List<Class<out OrderedItem>>
) : Comparator<OrderedItem?> {

    override fun compare(o1: OrderedItem?, o2: OrderedItem?): Int {
        if (o1 == null && o2 == null) {
            return 0
        }

        if (o1 == null) {
            return -1
        }

        if (o2 == null) {
            return 1
        }

        val c1 = o1::class.java
        val c2 = o2::class.java

        if (c1 == c2) {
            return 0
        }

        // With order [A, B], compare(b, a) first finds A, which is not b's class, so it returns 1
        // and a sorts first.
        val commonClass = order.firstOrNull { clazz ->
            clazz == c1 || clazz == c2
        }

        return when (commonClass) {
            null -> 0
            c1 -> -1
            else -> 1
        }
    }
}
